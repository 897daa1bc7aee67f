package browse;

import android.view.View;

/**
 * A browse view's cached view lookup; its location row appears when an animation ends.
 */
public class BrowseView {
    public static final int DEFAULT_FLAG = 0;

    public View findCachedViewById(int id) {
        return null;
    }
}

// Placeholder until the issue that owns it: the plainest form that app/menu/AnimatorEndListener compiles against.
package browse;

import android.view.View;

public class ViewDelegate {
    public static final int DEFAULT_FLAG = 0;

    public View findCachedViewById(int id) {
        return null;
    }
}

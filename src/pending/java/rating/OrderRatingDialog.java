// Placeholder until the issue that owns it: the plainest form that app/menu/AnimatorEndListener compiles against.
package rating;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OrderRatingDialog {
    public static final int DEFAULT_FLAG = 0;
    public List<View> fadedViews = new ArrayList<>();

    public View findCachedViewById(int id) {
        return null;
    }
}

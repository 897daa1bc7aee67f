package rating;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The order rating dialog's views that the low-rating reveal fades in.
 */
public class OrderRatingDialog {
    public static final int DEFAULT_FLAG = 0;
    public List<View> fadedViews = new ArrayList<>();

    public View findCachedViewById(int id) {
        return null;
    }
}

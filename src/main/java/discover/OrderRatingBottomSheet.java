package discover;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The order rating bottom sheet's views that the low-rating reveal fades in.
 */
public class OrderRatingBottomSheet {
    public static final int DEFAULT_FLAG = 0;
    public Binding binding;
    public List<View> fadedViews = new ArrayList<>();

    public static final class Binding {
        public TextView ratingHelperText;
        public TextView titlePost;
        public Button btnNegative;
    }
}

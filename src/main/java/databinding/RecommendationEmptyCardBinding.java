/*
 * Groups the empty-results card's edit button, icon and three texts with the root view. The caller
 * supplies all six views, which are stored without checks or lookups.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout recommendation_empty_card, written as the generator would.
 */
public final class RecommendationEmptyCardBinding {
    private final ConstraintLayout rootView;
    public final Button btnEdit;
    public final ImageView icDonut;
    public final TextView title;
    public final TextView tvNoResults;
    public final TextView tvNoResultsDescription;

    /**
     * title, tvNoResults and tvNoResultsDescription are all TextView, so only the caller matching
     * the parameter list keeps their order right.
     */
    public RecommendationEmptyCardBinding(ConstraintLayout rootView, Button btnEdit, ImageView icDonut, TextView title,
            TextView tvNoResults, TextView tvNoResultsDescription) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.icDonut = icDonut;
        this.title = title;
        this.tvNoResults = tvNoResults;
        this.tvNoResultsDescription = tvNoResultsDescription;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

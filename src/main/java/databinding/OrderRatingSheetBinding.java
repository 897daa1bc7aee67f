/*
 * Builds the order-rating sheet's view bundle. Inflate creates the layout without a parent, and
 * the private constructor resolves the nine child views by id from that root, including the
 * comment box, star row, tag group and the dismiss, positive and done buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

/**
 * View binding of layout order_rating_sheet, written as the generator would.
 */
public final class OrderRatingSheetBinding {
    private final LinearLayout rootView;
    public final TextView btnDismiss;
    public final Button btnPositive;
    public final EditText commentBox;
    public final LinearLayout content;
    public final Button doneButton;
    public final TextView ratingCard;
    public final LinearLayout starsRow;
    public final LinearLayout tagsGroup;
    public final TextView title;

    /**
     * Lookups search the whole subtree under rootView, so ids must be unique in the layout; with a
     * duplicate, only one of the matches is bound.
     */
    private OrderRatingSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnDismiss = rootView.findViewById(R.id.btnDismiss);
        btnPositive = rootView.findViewById(R.id.btnPositive);
        commentBox = rootView.findViewById(R.id.commentBox);
        content = rootView.findViewById(R.id.content);
        doneButton = rootView.findViewById(R.id.doneButton);
        ratingCard = rootView.findViewById(R.id.ratingCard);
        starsRow = rootView.findViewById(R.id.starsRow);
        tagsGroup = rootView.findViewById(R.id.tagsGroup);
        title = rootView.findViewById(R.id.title);
    }

    public static OrderRatingSheetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and its XML layout params are
        // dropped until the caller attaches it.
        return new OrderRatingSheetBinding((LinearLayout) inflater.inflate(R.layout.order_rating_sheet, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

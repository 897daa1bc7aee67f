/*
 * Inflates the item screen, whose root is a MotionLayout. The private constructor finds the back
 * and share buttons, the favourite icon, the positive button, the texts and several plain View
 * anchors with View.findViewById. The tooltip is not stored directly: the view with id toolTip is
 * wrapped in a FavoriteTooltip, which keeps it as a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

/**
 * View binding of layout item_view, written as the generator would.
 */
public final class ItemViewBinding {
    private final MotionLayout rootView;
    /**
     * bottomNav, bottomStatus, loadingAnchor and nearByStoresView are typed as plain View, so
     * callers get only View members unless they cast.
     */
    public final View bottomNav;
    public final View bottomStatus;
    public final Button btnPositive;
    public final TextView collectText;
    public final FavoriteTooltip favoriteTooltip;
    public final ImageButton ibBack;
    public final ImageButton ibShare;
    public final ImageView itemViewFavIcon;
    public final View loadingAnchor;
    public final View nearByStoresView;
    public final TextView tvItemDetails;
    public final TextView tvStoreNameTop;

    private ItemViewBinding(MotionLayout rootView) {
        this.rootView = rootView;
        bottomNav = rootView.findViewById(R.id.bottomNav);
        bottomStatus = rootView.findViewById(R.id.bottomStatus);
        btnPositive = rootView.findViewById(R.id.btnPositive);
        collectText = rootView.findViewById(R.id.collectText);
        // The view under toolTip is cast to ConstraintLayout as it is passed in, so it must be
        // one, or ClassCastException is thrown here.
        favoriteTooltip = new FavoriteTooltip(rootView.findViewById(R.id.toolTip));
        ibBack = rootView.findViewById(R.id.ibBack);
        ibShare = rootView.findViewById(R.id.ibShare);
        itemViewFavIcon = rootView.findViewById(R.id.itemViewFavIcon);
        loadingAnchor = rootView.findViewById(R.id.loadingAnchor);
        nearByStoresView = rootView.findViewById(R.id.nearByStoresView);
        tvItemDetails = rootView.findViewById(R.id.tvItemDetails);
        tvStoreNameTop = rootView.findViewById(R.id.tvStoreNameTop);
    }

    public static ItemViewBinding inflate(LayoutInflater inflater) {
        // No parent and not attached. The layout's root must be a MotionLayout, or the cast
        // throws.
        return new ItemViewBinding((MotionLayout) inflater.inflate(R.layout.item_view, null, false));
    }

    public MotionLayout getRoot() {
        return rootView;
    }

    /** The add-to-favourites tooltip included in the layout. */
    public static final class FavoriteTooltip {
        public final ConstraintLayout toolTip;

        /**
         * Package-private, so only code in the databinding package, such as ItemViewBinding's
         * constructor, can create one.
         */
        FavoriteTooltip(ConstraintLayout toolTip) {
            this.toolTip = toolTip;
        }
    }
}

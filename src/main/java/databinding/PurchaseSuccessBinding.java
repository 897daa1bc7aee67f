/*
 * Inflates the purchase success layout and resolves its nine child views by id in the private
 * constructor: an animation, two buttons, title, description and hashtag texts, two images and a
 * sharing layout. Only inflate creates instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * View binding of layout purchase_success, written as the generator would.
 */
public final class PurchaseSuccessBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final Button btnNegative;
    public final Button btnPositive;
    public final TextView description;
    public final TextView hashTag;
    public final ImageView iconView;
    public final LinearLayout sharingLayout;
    public final TextView titleView;
    public final ImageView tophalfImage;

    /**
     * Lookups run on the freshly inflated root before anything is attached, so each field reflects
     * the layout as defined; an id missing from it leaves that field null.
     */
    private PurchaseSuccessBinding(LinearLayout rootView) {
        this.rootView = rootView;
        animationView = rootView.findViewById(R.id.animationView);
        btnNegative = rootView.findViewById(R.id.btnNegative);
        btnPositive = rootView.findViewById(R.id.btnPositive);
        description = rootView.findViewById(R.id.description);
        hashTag = rootView.findViewById(R.id.hashTag);
        iconView = rootView.findViewById(R.id.iconView);
        sharingLayout = rootView.findViewById(R.id.sharingLayout);
        titleView = rootView.findViewById(R.id.titleView);
        tophalfImage = rootView.findViewById(R.id.tophalfImage);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PurchaseSuccessBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new PurchaseSuccessBinding((LinearLayout) inflater.inflate(R.layout.purchase_success, null, false));
    }
}

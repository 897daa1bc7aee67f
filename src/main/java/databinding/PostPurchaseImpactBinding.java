/*
 * Inflates the post-purchase impact layout and resolves its animation, two buttons and a ticker
 * counter by id in the private constructor. Inflate is the only entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.robinhood.ticker.TickerView;

/**
 * View binding of layout post_purchase_impact, written as the generator would.
 */
public final class PostPurchaseImpactBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final Button btnNegative;
    public final Button btnPositive;
    /**
     * Typed as the ticker library's TickerView, unlike the TextView of the same name in
     * MoreStuffBinding, so callers use the ticker's own API.
     */
    public final TickerView tvMagicBagNumber;

    private PostPurchaseImpactBinding(LinearLayout rootView) {
        this.rootView = rootView;
        animationView = rootView.findViewById(R.id.animationView);
        btnNegative = rootView.findViewById(R.id.btnNegative);
        btnPositive = rootView.findViewById(R.id.btnPositive);
        tvMagicBagNumber = rootView.findViewById(R.id.tvMagicBagNumber);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PostPurchaseImpactBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is returned detached.
        return new PostPurchaseImpactBinding((LinearLayout) inflater.inflate(R.layout.post_purchase_impact, null, false));
    }
}

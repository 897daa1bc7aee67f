/*
 * Gives typed access to the views of the wait-for-third-party layout. bind wraps a view that was
 * already inflated elsewhere, and the constructor looks up each child once by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * View binding of layout wait_for_third_party_view, written as the generator would.
 */
public final class WaitForThirdPartyViewBinding {
    private final View rootView;
    public final LottieAnimationView animationView;
    public final Button btnCancel;
    public final TextView descriptionBottom;
    public final TextView descriptionMiddle;
    public final ImageView paymentLogo;

    private WaitForThirdPartyViewBinding(View rootView) {
        this.rootView = rootView;
        animationView = rootView.findViewById(R.id.animationView);
        btnCancel = rootView.findViewById(R.id.btnCancel);
        descriptionBottom = rootView.findViewById(R.id.descriptionBottom);
        descriptionMiddle = rootView.findViewById(R.id.descriptionMiddle);
        paymentLogo = rootView.findViewById(R.id.paymentLogo);
    }

    /**
     * This creates no views. The given view must be the layout's root or contain its ids, and any
     * id it lacks leaves that field null.
     */
    public static WaitForThirdPartyViewBinding bind(View view) {
        return new WaitForThirdPartyViewBinding(view);
    }

    public View getRoot() {
        return rootView;
    }
}

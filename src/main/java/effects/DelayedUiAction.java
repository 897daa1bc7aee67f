package effects;

import android.widget.PopupWindow;

import app.menu.DiscoverFragment;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity;

/**
 * The app's own delayed runnable. kind decides
 * what target must be: 3 is the Discover tab, whose tooltip it closes; 6 is the donation success screen, whose
 * animation it plays.
 */
public final class DelayedUiAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedUiAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            PopupWindow tooltip = ((DiscoverFragment) target).getTooltipPopup();
            if (tooltip != null) {
                tooltip.dismiss();
            }
        } else if (kind == 6) {
            ((LottieAnimationView) ((DonationSuccessActivity) target).findViewById(R.id.animationView)).playAnimation();
        }
    }
}

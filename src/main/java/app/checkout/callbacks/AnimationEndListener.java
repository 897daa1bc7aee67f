/*
 * Runs when an animation ends and records the new step on one of two screens, with kind deciding
 * how target is cast. For kind 0 it stores step in the checkout fragment and pushes it to the
 * fragment's view model. For any other kind it animates the fourth step of the how-it-works
 * activity, clears its isAnimating flag, stores step, and registers a StepLayoutListener on the
 * fourth step's animation view.
 */
package app.checkout.callbacks;

import android.animation.Animator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;
import app.howitworks.StepLayoutListener;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

public final class AnimationEndListener implements Consumer {

    /* 0: checkout fragment step change, otherwise: "how does it work" screen step change */
    public final int kind;
    /**
     * Cast to EmbeddedCheckoutFragment for kind 0 and to HowDoesItWorkActivity otherwise. A target
     * that does not match its kind throws ClassCastException in accept.
     */
    public final Object target;
    public final int step;

    public AnimationEndListener(Object target, int step, int kind) {
        this.kind = kind;
        this.target = target;
        this.step = step;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.target;
                int checkoutStep = this.step;
                Animator animator = (Animator) obj;
                // The fragment field is set first because the view model update reads it back, so
                // both hold the same step.
                embeddedCheckoutFragment.currentStep = checkoutStep;
                embeddedCheckoutFragment.getViewModel().setCurrentStep(embeddedCheckoutFragment.currentStep);
                return;
            default:
                HowDoesItWorkActivity howDoesItWorkActivity = (HowDoesItWorkActivity) this.target;
                int activityStep = this.step;
                Animator animator2 = (Animator) obj;
                // Whatever the step value is, this branch always works on the fourth-step views,
                // since the ids are fixed.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) howDoesItWorkActivity.findCachedView(R.id.fourthStepDottedAnimation);
                LinearLayout linearLayout = (LinearLayout) howDoesItWorkActivity.findCachedView(R.id.fourthStepView);
                TextView textView = (TextView) howDoesItWorkActivity.findCachedView(R.id.fourthStepNumber);
                howDoesItWorkActivity.animateStep(lottieAnimationView, linearLayout, textView);
                howDoesItWorkActivity.isAnimating = false;
                howDoesItWorkActivity.currentStep = activityStep;
                ((LottieAnimationView) howDoesItWorkActivity.findCachedView(R.id.fourthStepDottedAnimation)).getViewTreeObserver().addOnGlobalLayoutListener(new StepLayoutListener(howDoesItWorkActivity));
                return;
        }
    }
}

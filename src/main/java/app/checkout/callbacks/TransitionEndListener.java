/*
 * Runs when the outgoing step view finishes animating. It hides that view, shows the next view at
 * zero alpha, expands the bottom sheet if there is one, and fades the next view in over 200 ms.
 * When the fade ends, an AnimationEndListener of kind 0 records the new step in the fragment and
 * its view model.
 */
package app.checkout.callbacks;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.util.Consumer;

import app.util.SimpleAnimatorListener;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TransitionEndListener implements Consumer<Animator> {

    public final View curView;
    public final View nextView;
    public final EmbeddedCheckoutFragment fragment;
    public final int step;

    public TransitionEndListener(View view, View view2, EmbeddedCheckoutFragment embeddedCheckoutFragment, int step) {
        this.curView = view;
        this.nextView = view2;
        this.fragment = embeddedCheckoutFragment;
        this.step = step;
    }

    @Override
    public final void accept(Animator animator) {
        View view = this.curView;
        View view2 = this.nextView;
        EmbeddedCheckoutFragment embeddedCheckoutFragment = this.fragment;
        int nextStep = this.step;
        view.setVisibility(View.GONE);
        // Alpha is set to 0 before the view becomes VISIBLE, so it does not appear at full opacity
        // before the fade starts.
        view2.setAlpha(0.0f);
        view2.setVisibility(View.VISIBLE);
        BottomSheetBehavior<View> bottomSheetBehavior = embeddedCheckoutFragment.bottomSheetBehavior;
        // BottomSheetShowListener sets this behaviour when the dialog shows. While it is null, the
        // sheet is not expanded and the fade still runs.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        ViewPropertyAnimator fadeIn = view2.animate().alpha(1.0f).setDuration(200L);
        SimpleAnimatorListener animatorCallbacks = new SimpleAnimatorListener();
        animatorCallbacks.setEndAction(new AnimationEndListener(embeddedCheckoutFragment, nextStep, 0));
        fadeIn.setListener(animatorCallbacks).start();
    }
}

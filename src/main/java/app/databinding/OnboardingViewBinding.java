/*
 * Holds the views of one onboarding page's layout: its animation, title, body and a guideline. The
 * views are passed in already found, and the constructor only stores them.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of layout onboarding_view, written as the generator writes it.
 */
public final class OnboardingViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView lottieAnimationView;
    public final Guideline middle;
    public final AppCompatTextView tvBody;
    public final AppCompatTextView tvTitle;

    /**
     * No lookups happen here, so each argument must already belong to the layout under rootView.
     */
    public OnboardingViewBinding(ConstraintLayout rootView, LottieAnimationView lottieAnimationView,
            Guideline middle, AppCompatTextView tvBody, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.middle = middle;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

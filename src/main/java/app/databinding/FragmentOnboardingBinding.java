/*
 * Holds the views of the onboarding screen's layout, already found by whoever builds it. Unlike an
 * inflating binding, nothing here looks views up or inflates a layout. The constructor only stores
 * its arguments, and getRoot returns the root layout.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout onboarding_fragment, written as the generator writes it.
 */
public final class FragmentOnboardingBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton btnBack;
    public final AppCompatButton btnGotIt;
    public final AppCompatButton btnNext;
    public final AppCompatTextView btnSkip;
    public final AppCompatImageView ivBackArrow;
    public final TabLayout onboardingTabLayout;
    public final ViewPager2 onboardingViewPager;

    /**
     * Arguments go straight into the final fields, so a null passed in stays null, and each
     * field's view is fixed for the binding's lifetime.
     */
    public FragmentOnboardingBinding(ConstraintLayout rootView, AppCompatButton btnBack,
            AppCompatButton btnGotIt, AppCompatButton btnNext, AppCompatTextView btnSkip,
            AppCompatImageView ivBackArrow, TabLayout onboardingTabLayout,
            ViewPager2 onboardingViewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnGotIt = btnGotIt;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.ivBackArrow = ivBackArrow;
        this.onboardingTabLayout = onboardingTabLayout;
        this.onboardingViewPager = onboardingViewPager;
    }

    /**
     * The root is the view to attach or set as content; the other fields are views inside it.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

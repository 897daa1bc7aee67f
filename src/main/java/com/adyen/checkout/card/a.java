package com.adyen.checkout.card;

import android.view.View;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;

import app.onboarding.OnboardingFragment;
import app.util.DeviceInfo;

/**
 * The app's own click listener, kept under this package name. One listener serves several
 * screens: kind picks the branch, and target must have the type that branch casts to.
 */
public final class a implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // Back on the how-it-works pages
                OnboardingFragment fragment = (OnboardingFragment) target;
                DeviceInfo.goToPreviousPage(fragment.getBinding().onboardingViewPager, false, 1);
                break;
            case 2:
                // The checkout's alerts are read: the sheet moves on to the checkout step.
                ((EmbeddedCheckoutFragment) target).goToStep(1);
                break;
        }
    }
}

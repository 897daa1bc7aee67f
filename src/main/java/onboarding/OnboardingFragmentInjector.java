package onboarding;

import app.onboarding.OnboardingFragment;

/**
 * The component that injects OnboardingFragment is cast to this type.
 */
public interface OnboardingFragmentInjector {
    void injectOnboardingFragment(OnboardingFragment target);
}

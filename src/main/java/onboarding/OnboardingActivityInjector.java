package onboarding;

import com.app.tgtg.activities.access.onboarding.OnboardingActivity;

/**
 * The component that injects OnboardingActivity is cast to this type.
 */
public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity target);
}

package app.onboarding;

import app.menu.HiltFragment;
import app.util.ScreenName;

import onboarding.OnboardingFragmentInjector;

/**
 * Hilt-style base for OnboardingFragment: HiltFragment's component and context wrapper, injected
 * through the fragment component's OnboardingFragmentInjector.
 */
public abstract class BaseOnboardingFragment extends HiltFragment {

    public BaseOnboardingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.ONBOARDING;
    }

    /**
     * Both onAttach overloads call this, so the flag keeps injection to once per instance. The
     * cast means only OnboardingFragment may extend this class.
     */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) generatedComponent()).injectOnboardingFragment((OnboardingFragment) this);
        }
    }
}

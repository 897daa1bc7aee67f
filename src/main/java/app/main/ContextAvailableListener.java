package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.tgtg.activities.SplashActivity;
import com.app.tgtg.activities.access.SignUpOptionsActivity;
import com.app.tgtg.activities.access.landing.LandingActivity;
import com.app.tgtg.activities.access.onboarding.OnboardingActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.main.MainActivity;

import details.DetailActivityInjector;

import flows.FlowActivityInjector;

import landing.LandingActivityInjector;

import onboarding.OnboardingActivityInjector;

import pages.PageActivityInjector;

import screens.ScreenActivityInjector;

/**
 * Injects the activity once, when its context becomes available.
 */
public class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ContextAvailableListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            if (activity instanceof SignUpOptionsActivity) {
                ((FlowActivityInjector) activity.generatedComponent()).injectSignUpOptionsActivity((SignUpOptionsActivity) activity);
            } else if (activity instanceof LandingActivity) {
                ((LandingActivityInjector) activity.generatedComponent()).injectLandingActivity((LandingActivity) activity);
            } else if (activity instanceof OnboardingActivity) {
                ((OnboardingActivityInjector) activity.generatedComponent()).injectOnboardingActivity((OnboardingActivity) activity);
            } else if (activity instanceof ItemViewActivity) {
                ((DetailActivityInjector) activity.generatedComponent()).injectItemViewActivity((ItemViewActivity) activity);
            } else if (activity instanceof MainActivity) {
                ((PageActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
            } else {
                ((ScreenActivityInjector) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
            }
        }
    }
}

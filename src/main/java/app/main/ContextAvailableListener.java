package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.tgtg.activities.SplashActivity;
import com.app.tgtg.activities.access.SignUpOptionsActivity;
import com.app.tgtg.activities.access.landing.LandingActivity;
import com.app.tgtg.activities.access.onboarding.OnboardingActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity;

import details.DetailActivityInjector;
import details.DetailHostActivityInjector;

import flows.FlowActivityInjector;

import landing.LandingActivityInjector;

import lists.ListActivityInjector;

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
            } else if (activity instanceof HiddenStoresActivity) {
                ((ListActivityInjector) activity.generatedComponent()).injectSolbeNiaActivity((HiddenStoresActivity) activity);
            } else if (activity instanceof UnlockHiddenStoreActivity) {
                ((DetailHostActivityInjector) activity.generatedComponent()).injectUnlockHiddenStoreActivity((UnlockHiddenStoreActivity) activity);
            } else if (activity instanceof MainActivity) {
                ((PageActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
            } else {
                ((ScreenActivityInjector) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
            }
        }
    }
}

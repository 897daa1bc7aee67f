/*
 * Registered against a HiltBaseActivity, it runs that activity's dependency injection the first
 * time the activity reports an available context. The injected flag lives on the activity and is
 * shared with it, so later callbacks do nothing. The activity's runtime type picks which injector
 * interface the generated component is cast to and which inject method fills the activity's
 * fields. SplashActivity is the fallback for every type not tested.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.tgtg.activities.SplashActivity;
import com.app.tgtg.activities.access.SignUpOptionsActivity;
import com.app.tgtg.activities.access.landing.LandingActivity;
import com.app.tgtg.activities.access.onboarding.OnboardingActivity;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity;

import cards.CardActivityInjector;

import details.DetailActivityInjector;
import details.DetailHostActivityInjector;

import dialogs.DialogActivityInjector;

import forms.FormActivityInjector;

import frames.FrameActivityInjector;

import flows.FlowActivityInjector;

import landing.LandingActivityInjector;

import lists.ListActivityInjector;

import onboarding.OnboardingActivityInjector;

import panels.PanelActivityInjector;

import pages.PageActivityInjector;

import panes.PaneActivityInjector;

import screens.ScreenActivityInjector;

import sections.SectionActivityInjector;

import sheets.SheetActivityInjector;

import stages.StageActivityInjector;

import steps.StepActivityInjector;

import tabs.TabActivityInjector;

/**
 * Injects the activity once, when its context becomes available.
 */
public class ContextAvailableListener implements OnContextAvailableListener {
    /**
     * The activity whose injected flag and generated component this listener reads; it is fixed at
     * construction.
     */
    public final HiltBaseActivity activity;

    /**
     * Only stores the activity; nothing is injected until onContextAvailable runs.
     */
    public ContextAvailableListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Each branch casts the same generatedComponent() result to a different injector interface, so
     * that object must implement every interface named here, or the branch that is taken throws
     * ClassCastException.
     */
    @Override
    public void onContextAvailable(Context context) {
        // Because the flag is on the activity, nothing is injected twice, whether this callback
        // arrives again or the activity was already injected some other way.
        if (!activity.injected) {
            // Set before injecting, so a call that comes in while injection is still running finds
            // it true; if injection throws, the flag stays true and no later callback retries.
            activity.injected = true;
            // The tests run top to bottom and the first instanceof match wins, so an activity that
            // extends another listed one must sit above its parent to get its own injector. For
            // example, an ItemViewActivity fails the first three tests and is injected through
            // DetailActivityInjector. Any type not listed falls to the last branch, which casts to
            // SplashActivity and throws ClassCastException for anything else.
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
            } else if (activity instanceof RecommendationActivity) {
                ((PaneActivityInjector) activity.generatedComponent()).injectRecommendationActivity((RecommendationActivity) activity);
            } else if (activity instanceof DonationActivity) {
                ((CardActivityInjector) activity.generatedComponent()).injectDonationActivity((DonationActivity) activity);
            } else if (activity instanceof MainActivity) {
                ((PageActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
            } else if (activity instanceof ProfileActivity) {
                ((TabActivityInjector) activity.generatedComponent()).injectProfileActivity((ProfileActivity) activity);
            } else if (activity instanceof EditDataActivity) {
                ((FormActivityInjector) activity.generatedComponent()).injectEditDataActivity((EditDataActivity) activity);
            } else if (activity instanceof NotificationSettingsActivity) {
                ((PanelActivityInjector) activity.generatedComponent()).injectNotificationSettingsActivity((NotificationSettingsActivity) activity);
            } else if (activity instanceof PrivacyActivity) {
                ((SectionActivityInjector) activity.generatedComponent()).injectPrivacyActivity((PrivacyActivity) activity);
            } else if (activity instanceof PrivacyActionActivity) {
                ((StepActivityInjector) activity.generatedComponent()).injectPrivacyActionActivity((PrivacyActionActivity) activity);
            } else if (activity instanceof TrackingConsentActivity) {
                ((SheetActivityInjector) activity.generatedComponent()).injectTrackingConsentActivity((TrackingConsentActivity) activity);
            } else if (activity instanceof TrackingConsentDetailActivity) {
                ((DialogActivityInjector) activity.generatedComponent()).injectTrackingConsentDetailActivity((TrackingConsentDetailActivity) activity);
            } else if (activity instanceof PurchaseSuccessActivity) {
                ((FrameActivityInjector) activity.generatedComponent()).injectPurchaseSuccessActivity((PurchaseSuccessActivity) activity);
            } else if (activity instanceof PostPurchaseImpactActivity) {
                ((StageActivityInjector) activity.generatedComponent()).injectPostPurchaseImpactActivity((PostPurchaseImpactActivity) activity);
            } else {
                ((ScreenActivityInjector) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
            }
        }
    }
}

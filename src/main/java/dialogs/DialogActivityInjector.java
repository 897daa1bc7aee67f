package dialogs;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentDetailActivity;

/**
 * The component that injects TrackingConsentDetailActivity is cast to this type.
 */
public interface DialogActivityInjector {
    void injectTrackingConsentDetailActivity(TrackingConsentDetailActivity target);
}

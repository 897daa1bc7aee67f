package sheets;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;

/**
 * The component that injects TrackingConsentActivity is cast to this type.
 */
public interface SheetActivityInjector {
    void injectTrackingConsentActivity(TrackingConsentActivity target);
}

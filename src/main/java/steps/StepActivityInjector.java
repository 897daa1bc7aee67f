package steps;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity;

/**
 * The component that injects PrivacyActionActivity is cast to this type.
 */
public interface StepActivityInjector {
    void injectPrivacyActionActivity(PrivacyActionActivity target);
}

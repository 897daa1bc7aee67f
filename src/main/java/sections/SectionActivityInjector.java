package sections;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity;

/**
 * The component that injects PrivacyActivity is cast to this type.
 */
public interface SectionActivityInjector {
    void injectPrivacyActivity(PrivacyActivity target);
}

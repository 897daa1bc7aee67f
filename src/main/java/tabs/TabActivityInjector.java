package tabs;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity;

/**
 * The component that injects ProfileActivity is cast to this type.
 */
public interface TabActivityInjector {
    void injectProfileActivity(ProfileActivity target);
}

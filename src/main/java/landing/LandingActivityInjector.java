package landing;

import com.app.tgtg.activities.access.landing.LandingActivity;

/**
 * The component that injects LandingActivity is cast to this type.
 */
public interface LandingActivityInjector {
    void injectLandingActivity(LandingActivity target);
}

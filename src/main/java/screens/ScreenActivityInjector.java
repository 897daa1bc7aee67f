package screens;

import com.app.tgtg.activities.SplashActivity;

/**
 * The component that injects SplashActivity is cast to this type.
 */
public interface ScreenActivityInjector {
    void injectSplashActivity(SplashActivity target);
}

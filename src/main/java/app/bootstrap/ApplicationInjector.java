package app.bootstrap;

import com.app.tgtg.MainApplication;

/**
 * BaseApplication casts the app component to this type to inject MainApplication.
 */
public interface ApplicationInjector {
    void injectApplication(MainApplication application);
}

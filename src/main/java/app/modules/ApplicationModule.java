/*
 * Gives the Application through one static method, which passes the context module to the factory
 * Hilt generates for it.
 */
package app.modules;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/**
 * Provides the Application from the application context module.
 */
public final class ApplicationModule {
    /**
     * Only the static method is used, so no instance is made.
     */
    private ApplicationModule() {
    }

    public static Application provideApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}

/*
 * Static provides methods for dependency injection. The context is delegated to the application
 * context module's own factory. The repository provider is always the single shared instance,
 * whichever module is passed in.
 */
package app.context;

import android.content.Context;

import app.database.RepositoryProvider;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The provides methods of ContextModule and of the application context module.
 */
public final class ContextProviders {
    private ContextProviders() {
    }

    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    public static RepositoryProvider provideRepositoryProvider(ContextModule module) {
        return RepositoryProvider.instance;
    }
}

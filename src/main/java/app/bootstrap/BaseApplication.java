/*
 * Owns the application-wide dependency component and injects the application object at startup.
 * The component manager holds a supplier that assembles the root component from six module
 * instances. Hilt's ApplicationComponentManager calls that supplier on the first
 * generatedComponent() access and reuses the result afterwards.
 */
package app.bootstrap;

import android.app.Application;

import com.app.tgtg.MainApplication;

import app.network.AppConfig;

import app.context.ContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import app.modules.AppModule;

import app.settings.SettingsProvider;

import app.storage.DatabaseModule;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public Object get() {
            dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this);
            SettingsProvider settingsProvider = new SettingsProvider();
            ContextModule contextModule = new ContextModule(0);
            DatabaseModule databaseModule = new DatabaseModule();
            AppConfig appConfig = new AppConfig();
            AppModule appModule = new AppModule();
            return new AppComponent(applicationContextModule, settingsProvider, contextModule, databaseModule,
                appConfig, appModule, null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) this.componentManager.generatedComponent()).injectApplication((MainApplication) this);
        super.onCreate();
    }
}

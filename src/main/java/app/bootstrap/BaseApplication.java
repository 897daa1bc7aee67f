package app.bootstrap;

import android.app.Application;

import com.app.tgtg.MainApplication;

import config.AppConfig;

import contexts.ContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import modules.AppModule;

import settings.SettingsProvider;

import storage.DatabaseModule;

/**
 * Application base that owns the app-level component and injects MainApplication before the
 * platform onCreate runs.
 */
public abstract class BaseApplication extends Application implements qk.b_2 {

    /**
     * The supplier builds the component from fresh module instances; the manager calls it when the
     * component is first requested.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public Object a() {
            pk.a applicationContextModule = new pk.a(BaseApplication.this);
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
    public final Object i() {
        return this.componentManager.i();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are set before any onCreate logic
     * that follows. The cast means this class must only run as MainApplication.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) this.componentManager.i()).injectApplication((MainApplication) this);
        super.onCreate();
    }
}

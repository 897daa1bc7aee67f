/*
 * Abstract activity base wired into Hilt. It builds one ActivityComponentManager per instance on
 * first use and wraps the inherited ViewModel factory with Hilt's activity factory. Its
 * constructor registers a ContextAvailableListener.
 */
package app.main;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityHost;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends ActivityHost implements GeneratedComponentManager<Object> {
    /**
     * volatile is required by the double-checked locking in generatedComponent. Without it,
     * another thread could see a non-null reference to a manager that is not fully constructed.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Wraps the default factory so that Hilt can supply the view models.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so it is in place before the activity's context becomes
        // available during creation.
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }
}

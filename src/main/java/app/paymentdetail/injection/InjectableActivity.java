/*
 * Base activity that creates its Hilt ActivityComponentManager lazily and registers an
 * InjectionListener in the constructor, so injection happens when the context becomes available.
 * generatedComponent() uses double-checked locking over the volatile field and componentLock, so
 * concurrent callers share a single manager. The default view model factory is wrapped by Hilt's
 * activity factory.
 */
package app.paymentdetail.injection;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityHost;

public abstract class InjectableActivity extends ActivityHost implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true by InjectionListener so injection runs only once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}

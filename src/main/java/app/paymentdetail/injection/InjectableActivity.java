package app.paymentdetail.injection;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityHost;

public abstract class InjectableActivity extends ActivityHost implements qk.b_2 {
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor, so every instance gets the callback before any context
        // exists.
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ok.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        // The volatile field and the lock make sure only one component manager is created, even
        // when several threads call this.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a(this);
                }
            }
        }
        return this.componentManager.i();
    }
}

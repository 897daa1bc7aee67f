/*
 * Gives the checkout bottom sheet Hilt dependency injection. A component manager is created lazily
 * under a lock, and the fragment's context and layout inflater are wrapped with that component. On
 * attach, the context is wrapped once and members are injected once. Injection casts the generated
 * component to EmbeddedCheckoutFragmentInjector and this to EmbeddedCheckoutFragment, so only that
 * subclass can use this base without a ClassCastException. View models get Hilt's factory layered
 * on the default one.
 */
package app.checkout.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Base for the embedded checkout sheet: wraps the context and injects the fragment once
public abstract class InjectableBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the unlocked null check in generatedComponent see a manager fully built by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so a second onAttach does not inject again.
     */
    public boolean injected = false;

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped with the fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so two racing threads still create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (baseContext == null) {
            Context returnedContext = super.getContext();
            baseContext = FragmentComponentManager.createContextWrapper(returnedContext, this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((EmbeddedCheckoutFragmentInjector) generatedComponent())
                    .injectFragment((EmbeddedCheckoutFragment) this);
        }
    }

    public ContextWrapper baseContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, with no host context and no wrapper yet, null is returned rather than
        // wrapping a null context.
        if (super.getContext() == null && baseContext == null) {
            return null;
        }
        ensureContextWrapper();
        return baseContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // A retained fragment reattached to a different activity fails here, because the existing
        // wrapper would still point at the old activity.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}

/*
 * Base fragment that gives a subclass Hilt field injection and a context through which its views
 * can reach the fragment's component. On attach it wraps the host context once and injects once.
 * The fragment component manager is created lazily on first use, behind double-checked locking.
 * getContext, the layout inflater and the default ViewModel factory all go through the Hilt-aware
 * wrapper or factory, so dependencies resolve from the fragment's scope.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.internal.Preconditions;

import menu.DiscoverFragmentInjector;

public abstract class HiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created once from the first non-null base context and reused afterwards; it stays null until
     * attach, or until the first getContext call made with a base context.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile, so the double-checked locking in generatedComponent() never exposes a partly built
     * manager to another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before injecting, so a second onAttach call skips injection.
     */
    public boolean injected = false;

    public HiltFragment() {
        super();
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Both onAttach overloads call this, so the flag keeps injection to once per instance. The
     * cast means a subclass other than DiscoverFragment overrides this with its own injector.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((DiscoverFragmentInjector) generatedComponent()).injectDiscoverFragment((DiscoverFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so views inflated for this fragment can find its component.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A retained fragment reattached to another activity would keep a wrapper around the old
        // activity; this fails with IllegalStateException in that case rather than injecting
        // against it.
        Preconditions.checkState(
            contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while detached with no wrapper yet; otherwise builds the wrapper if needed
        // and returns it instead of the base context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory, with the superclass factory passed in as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}

/*
 * Sets up Hilt injection for FavoritesFragment. It lazily builds a FragmentComponentManager and
 * wraps the fragment's context so getContext and layout inflation go through the component. It
 * then injects the fragment when it is first attached. Both onAttach overloads build the wrapper
 * first and inject second, and the injected flag stops the later call from injecting again. inject
 * casts this to FavoritesFragment, so only that subclass works.
 */
package app.favorites.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import app.menu.BaseFragment;

/**
 * Hilt base fragment that wraps the context and injects {@link FavoritesFragment} on attach.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once from the first non-null super context; later calls reuse it.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so injection happens at most once even though both onAttach overloads
     * call inject.
     */
    public boolean injected;

    public InjectableFragment() {
        super();
        this.injected = false;
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
        }
    }

    @Override
    public Context getContext() {
        // Before attachment both values are null, so null is returned. After that, the wrapper is
        // built if needed and returned in place of the raw context.
        if ((super.getContext() == null) && (this.contextWrapper == null)) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models with injected constructors
        // can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Double-checked locking: only the first caller under the lock creates the
                    // manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement FavoritesFragmentInjector and this object must be a
            // FavoritesFragment; otherwise a ClassCastException is thrown.
            FavoritesFragmentInjector injector = (FavoritesFragmentInjector) this.generatedComponent();
            injector.inject((FavoritesFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rewrapped so views inflated by this fragment see the Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity after the wrapper exists throws
        // IllegalStateException, since the wrapper still points at the first activity.
        Preconditions.checkState(
                (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }
}

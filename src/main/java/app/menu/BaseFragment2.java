package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.analytics.w0_2;

/**
 * Hilt-style base for DiscoverFragment. It builds the fragment component and context wrapper, and
 * injects on attach.
 */
public abstract class BaseFragment2 extends BaseFragment implements qk.b_2 {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Both onAttach overloads call this, so the flag keeps injection to once per instance. The
     * cast means only DiscoverFragment may extend this class.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((DiscoverFragmentInjector) i()).injectDiscoverFragment((DiscoverFragment) this);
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
        // Inflated views get a context wrapper bound to this fragment.
        return LayoutInflater.from(
            new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        w0_2.i(
            contextWrapper2 == null || FragmentComponentManager.b(contextWrapper2) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, with no wrapper yet, returns null. After that it always returns the
        // wrapper, built once from the first attached context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(
                super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ok.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the component manager is created once, and the volatile field makes
     * the finished object visible to other threads.
     */
    @Override
    public final Object i() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.i();
    }

}

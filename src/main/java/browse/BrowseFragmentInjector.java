package browse;

import app.fragments.FragmentBase;

/**
 * The component that injects FragmentBase is cast to this type.
 */
public interface BrowseFragmentInjector {
    void injectFragmentBase(FragmentBase target);
}

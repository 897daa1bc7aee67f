package browse;

import app.tabs.BrowseHostFragment;

/**
 * The component that injects BrowseHostFragment is cast to this type.
 */
public interface BrowseHostFragmentInjector {
    void injectBrowseHostFragment(BrowseHostFragment target);
}

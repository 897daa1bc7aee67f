package menu;

import app.menu.DiscoverFragment;

/**
 * The component that injects DiscoverFragment is cast to this type.
 */
public interface DiscoverFragmentInjector {
    void injectDiscoverFragment(DiscoverFragment target);
}

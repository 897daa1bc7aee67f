package browse;

import app.tabs.TabDelegate;

/**
 * The component that injects TabDelegate is cast to this type.
 */
public interface BrowseHostFragmentInjector {
    void injectTabDelegate(TabDelegate target);
}

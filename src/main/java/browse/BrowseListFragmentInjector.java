package browse;

import app.fragments.PageFragment;

/**
 * The component that injects PageFragment is cast to this type.
 */
public interface BrowseListFragmentInjector {
    void injectPageFragment(PageFragment target);
}

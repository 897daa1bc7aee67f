package reviews;

import app.fragments.ViewDelegate;

/**
 * The component that injects ViewDelegate is cast to this type.
 */
public interface ReviewFragmentInjector {
    void injectViewDelegate(ViewDelegate target);
}

package details;

import app.listener.ListenerDelegate;

/**
 * The component that injects ListenerDelegate is cast to this type.
 */
public interface DetailFragmentInjector {
    void injectListenerDelegate(ListenerDelegate target);
}

package app.checkout.callbacks;

/**
 * The component that injects FragmentCallbacks is cast to this type.
 */
public interface FragmentCallbacksInjector {
    void injectFragmentCallbacks(FragmentCallbacks target);
}

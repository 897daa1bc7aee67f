package app.checkout.callbacks;

/**
 * The component that injects EmbeddedPaymentFragment is cast to this type.
 */
public interface EmbeddedPaymentFragmentInjector {
    void injectEmbeddedPaymentFragment(EmbeddedPaymentFragment target);
}

/*
 * Bridges the Adyen availability check for Google Pay to the checkout screen. It keeps the fetched
 * payment methods on the view model only when the result is positive, then hands the yes/no result
 * to the consumer it was built with.
 */
package app.checkout.callbacks;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.model.remote.payment.PaymentMethods;

import androidx.core.util.Consumer;

public final class GooglePayMethodsCallback implements ComponentAvailableCallback {
    public final PaymentMethods paymentMethods;
    public final Consumer googlePayConsumer;
    public final EmbeddedCheckoutFragment fragment;

    public GooglePayMethodsCallback(EmbeddedCheckoutFragment embeddedCheckoutFragment, PaymentMethods paymentMethods, Consumer googlePayConsumer) {
        this.paymentMethods = paymentMethods;
        this.googlePayConsumer = googlePayConsumer;
        this.fragment = embeddedCheckoutFragment;
    }

    @Override
    public final void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, Configuration configuration) {
        EmbeddedCheckoutFragment fragment = this.fragment;
        PaymentMethods paymentMethods = this.paymentMethods;
        Consumer googlePayConsumer = this.googlePayConsumer;
        // Remember the methods only when Google Pay can be used on this device
        if (isAvailable) {
            fragment.getViewModel().googlePayMethods = paymentMethods;
        }
        // Forwarded in both cases and after the store, so a consumer reacting to true already
        // finds googlePayMethods set. The boolean is boxed to Boolean for the untyped Consumer.
        googlePayConsumer.accept(isAvailable);
    }
}

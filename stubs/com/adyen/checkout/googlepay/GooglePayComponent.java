// Stands in for Adyen Checkout's GooglePayComponent (billing gets plain stand-ins): Google Pay is
// unavailable on this device unless a test's own call sets available.
package com.adyen.checkout.googlepay;

import android.app.Application;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public final class GooglePayComponent {
    public static final Provider PROVIDER = new Provider();

    public static final class Provider {
        /** Only a test sets this; the device can't pay with Google Pay otherwise. */
        public boolean available = false;

        public void isAvailable(Application application, PaymentMethod paymentMethod,
                                GooglePayConfiguration configuration, ComponentAvailableCallback callback) {
            callback.onAvailabilityResult(available, paymentMethod, configuration);
        }
    }
}

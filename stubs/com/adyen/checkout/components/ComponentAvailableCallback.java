// Stands in for Adyen Checkout's ComponentAvailableCallback (billing gets plain stand-ins): told
// whether a payment method can be used on this device.
package com.adyen.checkout.components;

import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public interface ComponentAvailableCallback {
    void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, Configuration config);
}

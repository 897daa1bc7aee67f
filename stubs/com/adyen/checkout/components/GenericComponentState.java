// Stands in for Adyen Checkout's GenericComponentState (billing gets plain stand-ins): what a payment
// component collected and whether it is complete.
package com.adyen.checkout.components;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public class GenericComponentState<T extends PaymentMethodDetails> {
    private final PaymentComponentData<T> data;
    private final boolean valid;

    public GenericComponentState(PaymentComponentData<T> data, boolean valid) {
        this.data = data;
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public PaymentComponentData<T> getData() {
        return data;
    }
}

// Stands in for Adyen Checkout's GooglePayComponentState (billing gets plain stand-ins): what the
// Google Pay sheet returned; valid only when the sheet paid.
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public class GooglePayComponentState {
    private final PaymentComponentData<PaymentMethodDetails> data;
    private final boolean valid;

    public GooglePayComponentState(PaymentComponentData<PaymentMethodDetails> data, boolean valid) {
        this.data = data;
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public PaymentComponentData<PaymentMethodDetails> getData() {
        return data;
    }
}

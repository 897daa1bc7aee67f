// Stands in for Adyen Checkout's GooglePayComponentState (billing gets plain stand-ins): no Google
// Pay sheet is ever shown, so no state is ever valid.
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public class GooglePayComponentState {
    private final PaymentComponentData<PaymentMethodDetails> data = new PaymentComponentData<>();

    public boolean isValid() {
        return false;
    }

    public PaymentComponentData<PaymentMethodDetails> getData() {
        return data;
    }
}

// Stands in for Adyen Checkout's GooglePayConfiguration (billing gets plain stand-ins): the amount
// a Google Pay sheet would ask for.
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.payments.Amount;

public class GooglePayConfiguration extends Configuration {
    private final Amount amount;

    public GooglePayConfiguration(Amount amount) {
        this.amount = amount;
    }

    public Amount getAmount() {
        return amount;
    }
}

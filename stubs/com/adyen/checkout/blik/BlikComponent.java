// Stands in for Adyen Checkout's BlikComponent (billing gets plain stand-ins): the BLIK code form; see
// BasePaymentComponent.
package com.adyen.checkout.blik;

import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public class BlikComponent extends BasePaymentComponent {
    public BlikComponent(PaymentMethod paymentMethod) {
        super(paymentMethod, "blikCode");
    }
}

// Stands in for Adyen Checkout's MBWayComponent (billing gets plain stand-ins): the MB WAY phone number form; see
// BasePaymentComponent.
package com.adyen.checkout.mbway;

import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public class MBWayComponent extends BasePaymentComponent {
    public MBWayComponent(PaymentMethod paymentMethod) {
        super(paymentMethod, "telephoneNumber");
    }
}

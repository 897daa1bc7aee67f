// Stands in for Adyen Checkout's BcmcComponent (billing gets plain stand-ins): the Bancontact card form; see
// BasePaymentComponent.
package com.adyen.checkout.bcmc;

import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

import java.util.Map;

public class BcmcComponent extends BasePaymentComponent {
    public BcmcComponent(PaymentMethod paymentMethod) {
        super(paymentMethod, "encryptedCardNumber");
    }

    @Override
    protected PaymentMethodDetails createDetails(String type, Map<String, String> data) {
        return new CardPaymentMethod(type, data);
    }
}

// Stands in for Adyen Checkout's CardComponent (billing gets plain stand-ins): the card form, for a new card (its
// number) or a stored one (its security code); see BasePaymentComponent.
package com.adyen.checkout.card;

import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

import java.util.Map;

public class CardComponent extends BasePaymentComponent {
    private final boolean stored;

    public CardComponent(PaymentMethod paymentMethod, boolean stored) {
        super(paymentMethod, stored ? "encryptedSecurityCode" : "encryptedCardNumber");
        this.stored = stored;
    }

    public boolean isStoredPaymentMethod() {
        return stored;
    }

    @Override
    protected PaymentMethodDetails createDetails(String type, Map<String, String> data) {
        return new CardPaymentMethod(type, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object createState(PaymentComponentData data, boolean valid) {
        return new CardComponentState(data, valid);
    }
}

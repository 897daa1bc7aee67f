// Stands in for Adyen Checkout's CardPaymentMethod (billing gets plain stand-ins): a card's details.
package com.adyen.checkout.components.model.payments.request;

import java.util.Map;

public class CardPaymentMethod extends PaymentMethodDetails {
    public CardPaymentMethod(String type, Map<String, String> data) {
        super(type, data);
    }
}

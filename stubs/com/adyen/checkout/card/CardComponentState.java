// Stands in for Adyen Checkout's CardComponentState (billing gets plain stand-ins): the card form's state.
package com.adyen.checkout.card;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

public class CardComponentState extends GenericComponentState<CardPaymentMethod> {
    public CardComponentState(PaymentComponentData<CardPaymentMethod> data, boolean valid) {
        super(data, valid);
    }
}

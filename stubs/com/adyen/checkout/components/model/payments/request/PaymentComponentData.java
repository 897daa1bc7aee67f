// Stands in for Adyen Checkout's PaymentComponentData (billing gets plain stand-ins): what a
// payment component collected, here only the payment method's details.
package com.adyen.checkout.components.model.payments.request;

public class PaymentComponentData<T extends PaymentMethodDetails> {
    private T paymentMethod;

    public PaymentComponentData(T paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /** Whether the shopper asked to keep the method; the stand-in's forms never ask. */
    public boolean isStorePaymentMethodEnable() {
        return false;
    }

    public T getPaymentMethod() {
        return paymentMethod;
    }
}

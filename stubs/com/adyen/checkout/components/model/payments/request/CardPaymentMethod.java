// Stands in for Adyen Checkout's CardPaymentMethod (billing gets plain stand-ins): a card's details.
package com.adyen.checkout.components.model.payments.request;

public class CardPaymentMethod extends PaymentMethodDetails {
}

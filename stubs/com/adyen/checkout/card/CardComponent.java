// Stands in for Adyen Checkout's CardComponent (billing gets plain stand-ins): the card form; no card is
// stored with the stand-in.
package com.adyen.checkout.card;

public class CardComponent {
    public boolean isStoredPaymentMethod() {
        return false;
    }
}

// Stand-in for the Braintree SDK's Card (billing gets plain stand-ins): the card to tokenize, by its number or, for a
// saved card, its vaulted identifier.
package com.braintreepayments.api;

public class Card {
    public final String number;

    public Card(String number) {
        this.number = number;
    }
}

// Stand-in for the Braintree SDK's CardClient (billing gets plain stand-ins): tokenizes a card into a nonce, which
// the provider gives only when a test's own call set BraintreeClient.paying; otherwise the card is declined.
package com.braintreepayments.api;

import java.util.UUID;

public class CardClient {
    public CardClient(BraintreeClient client) {
    }

    public void tokenize(Card card, v_2 callback) {
        if (!BraintreeClient.paying || card.number == null || card.number.isEmpty()) {
            callback.a(null, new BraintreeException("Card declined"));
            return;
        }
        CardNonce nonce = new CardNonce();
        nonce.a = "tokencc_" + UUID.randomUUID();
        callback.a(nonce, null);
    }
}

// Stand-in for the Braintree SDK's card tokenization callback (billing gets plain stand-ins), under the shrunk name
// the code implements: a gets the card's nonce or the error.
package com.braintreepayments.api;

public interface v_2 {
    void a(CardNonce cardNonce, Exception error);
}

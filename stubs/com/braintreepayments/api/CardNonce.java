// Stand-in for the Braintree SDK's CardNonce (billing gets plain stand-ins): the nonce of a card; a (in
// PaymentMethodNonce) holds the nonce string.
package com.braintreepayments.api;

public class CardNonce extends PaymentMethodNonce {
}

// Stand-in for the Braintree SDK's PayPalAccountNonce (billing gets plain stand-ins): the nonce of an
// approved PayPal account; a holds the nonce string.
package com.braintreepayments.api;

public class PayPalAccountNonce extends PaymentMethodNonce {
}

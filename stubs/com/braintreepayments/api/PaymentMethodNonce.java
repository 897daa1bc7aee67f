// Stand-in for the Braintree SDK's PaymentMethodNonce (billing gets plain stand-ins), under the shrunk field name the
// code reads: a holds the nonce string.
package com.braintreepayments.api;

public class PaymentMethodNonce {
    public String a;
}

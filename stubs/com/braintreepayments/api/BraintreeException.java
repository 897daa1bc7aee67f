// Stand-in for the Braintree SDK's BraintreeException (billing gets plain stand-ins): an error of the payment SDK.
package com.braintreepayments.api;

public class BraintreeException extends Exception {
    public BraintreeException(String message) {
        super(message);
    }
}

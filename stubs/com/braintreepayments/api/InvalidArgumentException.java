// Stand-in for the Braintree SDK's InvalidArgumentException (billing gets plain stand-ins): a request was incomplete.
package com.braintreepayments.api;

public class InvalidArgumentException extends BraintreeException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}

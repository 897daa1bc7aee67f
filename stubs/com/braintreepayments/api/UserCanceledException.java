// Stand-in for the Braintree SDK's UserCanceledException (billing gets plain stand-ins): the user left the payment flow.
package com.braintreepayments.api;

public class UserCanceledException extends BraintreeException {
    public UserCanceledException(String message) {
        super(message);
    }
}

// Stand-in for the Braintree SDK's 3-D Secure result callback (billing gets plain stand-ins), under the shrunk name
// the code implements: b gets the verification's result or the error.
package com.braintreepayments.api;

public interface m1_2 {
    void b(ThreeDSecureResult result, Exception error);
}

// Stand-in for the Braintree SDK's ThreeDSecureRequest (billing gets plain stand-ins), under the shrunk field names
// the code sets: a the card nonce, b the amount, g the 3-D Secure version.
package com.braintreepayments.api;

public class ThreeDSecureRequest {
    public String a;
    public String b;
    public String g;
}

// Stands in for Adyen Checkout's IssuerListSpinnerView (billing gets plain stand-ins): the issuer
// list of a bank payment method; no issuer list is ever offered, so it shows nothing.
package com.adyen.checkout.issuerlist;

import java.util.List;

public class IssuerListSpinnerView {
    public void onIssuersChanged(List issuers) {
    }
}

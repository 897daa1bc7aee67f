// Stands in for Adyen Checkout's ActionComponentData (billing gets plain stand-ins): what an action
// (redirect, await) returned for the payment.
package com.adyen.checkout.components;

import org.json.JSONObject;

public class ActionComponentData {
    private final JSONObject details;
    private final String paymentData;

    public ActionComponentData(JSONObject details, String paymentData) {
        this.details = details;
        this.paymentData = paymentData;
    }

    public JSONObject getDetails() {
        return details;
    }

    public String getPaymentData() {
        return paymentData;
    }
}

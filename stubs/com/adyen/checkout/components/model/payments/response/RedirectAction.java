// Stands in for Adyen Checkout's RedirectAction (billing gets plain stand-ins): the page a payment
// goes on at outside the app, and its payment data, read and written as JSON by SERIALIZER.
package com.adyen.checkout.components.model.payments.response;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class RedirectAction extends ModelObject {
    public static final Serializer<RedirectAction> SERIALIZER = new Serializer<RedirectAction>() {
        @Override
        public JSONObject serialize(RedirectAction modelObject) {
            try {
                return new JSONObject().putOpt("type", modelObject.type).putOpt("url", modelObject.url)
                        .putOpt("paymentData", modelObject.paymentData);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public RedirectAction deserialize(JSONObject jsonObject) {
            RedirectAction action = new RedirectAction();
            action.type = jsonObject.optString("type", null);
            action.url = jsonObject.optString("url", null);
            action.paymentData = jsonObject.optString("paymentData", null);
            return action;
        }
    };

    private String type;
    private String url;
    private String paymentData;

    public String getUrl() {
        return url;
    }

    public String getPaymentData() {
        return paymentData;
    }
}

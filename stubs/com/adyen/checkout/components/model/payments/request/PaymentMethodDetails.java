// Stands in for Adyen Checkout's PaymentMethodDetails (billing gets plain stand-ins): the details of
// the method a payment is made with, its type written and read as JSON by SERIALIZER.
package com.adyen.checkout.components.model.payments.request;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethodDetails extends ModelObject {
    public static final Serializer<PaymentMethodDetails> SERIALIZER = new Serializer<PaymentMethodDetails>() {
        @Override
        public JSONObject serialize(PaymentMethodDetails modelObject) {
            try {
                return new JSONObject().putOpt("type", modelObject.type);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public PaymentMethodDetails deserialize(JSONObject jsonObject) {
            PaymentMethodDetails details = new PaymentMethodDetails();
            details.type = jsonObject.optString("type", null);
            return details;
        }
    };

    private String type;

    public String getType() {
        return type;
    }
}

// Stands in for Adyen Checkout's PaymentMethod (billing gets plain stand-ins): its type and name,
// written and read as JSON by SERIALIZER.
package com.adyen.checkout.components.model.paymentmethods;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethod extends ModelObject {
    public static final Serializer<PaymentMethod> SERIALIZER = new Serializer<PaymentMethod>() {
        @Override
        public JSONObject serialize(PaymentMethod modelObject) {
            try {
                return new JSONObject().putOpt("type", modelObject.type).putOpt("name", modelObject.name);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public PaymentMethod deserialize(JSONObject jsonObject) {
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.type = jsonObject.optString("type", null);
            paymentMethod.name = jsonObject.optString("name", null);
            return paymentMethod;
        }
    };

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

// Stands in for Adyen Checkout's PaymentMethodDetails (billing gets plain stand-ins): the details of
// the method a payment is made with: its type and what the shopper gave for it (card data, a code, an issuer),
// written and read as JSON by SERIALIZER.
package com.adyen.checkout.components.model.payments.request;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PaymentMethodDetails extends ModelObject {
    public static final Serializer<PaymentMethodDetails> SERIALIZER = new Serializer<PaymentMethodDetails>() {
        @Override
        public JSONObject serialize(PaymentMethodDetails modelObject) {
            try {
                return new JSONObject(modelObject.data).putOpt("type", modelObject.type);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public PaymentMethodDetails deserialize(JSONObject jsonObject) {
            PaymentMethodDetails details = new PaymentMethodDetails();
            details.type = jsonObject.optString("type", null);
            for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("type")) details.data.put(key, jsonObject.optString(key));
            }
            return details;
        }
    };

    private String type;
    private final Map<String, String> data = new HashMap<>();

    public PaymentMethodDetails() {
    }

    public PaymentMethodDetails(String type, Map<String, String> data) {
        this.type = type;
        this.data.putAll(data);
    }

    public String getType() {
        return type;
    }
}

// Stands in for Adyen Checkout's PaymentMethod (billing gets plain stand-ins): its type, name and the
// issuers (banks) an issuer-list method offers,
// written and read as JSON by SERIALIZER.
package com.adyen.checkout.components.model.paymentmethods;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethod extends ModelObject {
    public static final Serializer<PaymentMethod> SERIALIZER = new Serializer<PaymentMethod>() {
        @Override
        public JSONObject serialize(PaymentMethod modelObject) {
            try {
                return new JSONObject().putOpt("type", modelObject.type).putOpt("name", modelObject.name)
                        .putOpt("issuers", modelObject.issuers.isEmpty() ? null : new JSONArray(modelObject.issuers));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public PaymentMethod deserialize(JSONObject jsonObject) {
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.type = jsonObject.optString("type", null);
            paymentMethod.name = jsonObject.optString("name", null);
            JSONArray issuers = jsonObject.optJSONArray("issuers");
            for (int i = 0; issuers != null && i < issuers.length(); i++) {
                paymentMethod.issuers.add(issuers.optString(i));
            }
            return paymentMethod;
        }
    };

    /**
     * This stub keeps, reads and writes only the type, name and issuers, while Adyen's class also
     * carries other fields, such as brands and details, which are lost here.
     */
    private String type;
    private String name;
    private final List<String> issuers = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<String> getIssuers() {
        return issuers;
    }
}

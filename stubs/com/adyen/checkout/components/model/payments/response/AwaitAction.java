// Stands in for Adyen Checkout's AwaitAction (billing gets plain stand-ins): its type and payment
// data, written and read as JSON by SERIALIZER.
package com.adyen.checkout.components.model.payments.response;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class AwaitAction extends ModelObject {
    public static final Serializer<AwaitAction> SERIALIZER = new Serializer<AwaitAction>() {
        @Override
        public JSONObject serialize(AwaitAction modelObject) {
            try {
                return new JSONObject().putOpt("type", modelObject.type).putOpt("paymentData", modelObject.paymentData);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public AwaitAction deserialize(JSONObject jsonObject) {
            AwaitAction action = new AwaitAction();
            action.type = jsonObject.optString("type", null);
            action.paymentData = jsonObject.optString("paymentData", null);
            return action;
        }
    };

    /**
     * This stub keeps only the type and payment data, while Adyen's AwaitAction, an Action, also
     * carries the payment method type, which is lost here.
     */
    private String type;
    private String paymentData;

    public String getType() {
        return type;
    }

    public String getPaymentData() {
        return paymentData;
    }
}

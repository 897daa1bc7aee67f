// Stands in for Adyen Checkout's ModelObject (billing gets plain stand-ins): the base of its model
// classes, each of which reads and writes itself as JSON through its SERIALIZER.
package com.adyen.checkout.core.model;

import org.json.JSONObject;

public abstract class ModelObject {
    public interface Serializer<T extends ModelObject> {
        JSONObject serialize(T modelObject);

        T deserialize(JSONObject jsonObject);
    }
}

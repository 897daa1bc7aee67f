// Stand-in under the shrunk name the code uses for the product analytics SDK's client (not known,
// not served): a() is its shared instance and q(properties) sets the user's properties, which the
// SDK sends with the user's events; handed on to the app's tracker, which does the same.
package q3;

import org.json.JSONObject;

import java.util.Iterator;

import app.analytics.Analytics;

public final class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void q(JSONObject properties) {
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Analytics.INSTANCE.setUserProperty(key, properties.opt(key).toString());
        }
    }
}

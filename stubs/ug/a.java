// Stand-in under the shrunk name the code uses for Firebase's AnalyticsConnector (the measurement
// connector, not served): g registers a listener for an origin and gives its handle (a_2), or null
// when one is already registered; d logs an event under an origin.
package ug;

import android.os.Bundle;

public interface a {
    a_2 g(String origin, Object listener);

    void d(String origin, String name, Bundle params);

    interface a_2 {
    }
}

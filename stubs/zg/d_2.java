// Stand-in under the shrunk name the code uses for Firebase Crashlytics' breadcrumb receiver (not
// served): a registers a breadcrumb handler, b hands an analytics event to each as a breadcrumb.
package zg;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private final List<ah.a> handlers = new ArrayList<>();

    public void a(ah.a handler) {
        handlers.add(handler);
    }

    public void b(String name, Bundle params) {
        for (ah.a handler : handlers) {
            handler.a(name + ": " + params);
        }
    }
}

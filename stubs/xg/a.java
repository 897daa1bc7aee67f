// Stand-in under the shrunk name the code uses for Firebase Crashlytics' analytics deferred proxy
// (Crashlytics is not served): b is the event logger that events are handed on to, c the breadcrumb
// receiver, and d the breadcrumb handlers waiting for one.
package xg;

import java.util.ArrayList;
import java.util.List;

public class a {
    public zg.a b;
    public zg.d_2 c;
    public final List<ah.a> d = new ArrayList<>();
}

// Stand-in under the shrunk name the code uses for Firebase Remote Config's ConfigContainer (not
// served): one fetched set of values and when it was fetched.
package ei;

import java.util.Map;

public final class d_2 {
    public final Map<String, String> values;
    public final long fetchTime;

    public d_2(Map<String, String> values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}

// Stand-in under the shrunk name the code uses for datatransport's SQLiteEventStore, for the parts
// the code reaches that are not public there: b_2 is its package-private Function (the code's
// lambdas over cursors and databases implement it), f its private PROTOBUF_ENCODING and b its wall
// clock (a = getTime).
package oc;

import com.google.android.datatransport.Encoding;

public final class p_2 {
    public static final Encoding f = Encoding.of("proto");

    public Clock b;

    private p_2() {
    }

    public interface b_2<T, U> {
        U apply(T input);
    }

    public interface Clock {
        long a();
    }
}

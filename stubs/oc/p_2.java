// Stand-in under the shrunk name the code uses for datatransport's SQLiteEventStore, for the parts
// the code reaches that are not public there: b_2 is its package-private Function (the code's
// lambdas over cursors and databases implement it) and f its private PROTOBUF_ENCODING.
package oc;

import com.google.android.datatransport.Encoding;

public final class p_2 {
    public static final Encoding f = Encoding.of("proto");

    private p_2() {
    }

    public interface b_2<T, U> {
        U apply(T input);
    }
}

// Stand-in under the shrunk name the code uses for kotlin.text.StringsKt (served; the code calls it
// by shrunk member names): hands each call on to it.
package bm;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    /** equals(String, String, ignoreCase) */
    public static boolean n0(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}

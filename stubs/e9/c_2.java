// Stand-in under the shrunk name the code uses for kotlin.jvm.internal.Intrinsics (served; the code
// calls it by shrunk member names): hands each call on to it.
package e9;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    /** checkNotNull */
    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue */
    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** stringPlus */
    public static String m(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void o(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}

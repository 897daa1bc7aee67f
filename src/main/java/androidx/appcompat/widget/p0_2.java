package androidx.appcompat.widget;

/**
 * The app's own string helper, kept under this package name by the shrinker.
 */
public final class p0_2 {
    private p0_2() {
    }

    /** A builder holding the text, the number and the text after it. */
    public static StringBuilder a(String before, int value, String after) {
        return new StringBuilder().append(before).append(value).append(after);
    }
}

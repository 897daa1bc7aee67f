package b;

/**
 * The app's own string helper, kept under this package name by the shrinker.
 */
public final class f_2 {
    private f_2() {
    }

    /** The two strings joined. */
    public static String b(String first, String second) {
        return first + second;
    }
}

package util;

/**
 * The app's own string helper.
 */
public final class Strings {
    private Strings() {
    }

    /** The two strings joined. */
    public static String concat(String first, String second) {
        return first + second;
    }
}

package util;

/**
 * The app's own string helper.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding the text, the number and the text after it. */
    public static StringBuilder of(String before, int value, String after) {
        return new StringBuilder().append(before).append(value).append(after);
    }
}

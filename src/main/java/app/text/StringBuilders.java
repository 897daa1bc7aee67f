package app.text;

/**
 * The app's own string helper, kept under this name by the shrinker.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder builderWith(String start) {
        return new StringBuilder(start);
    }
}

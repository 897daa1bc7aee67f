/*
 * Immutable holder for a single string value.
 */
package app.analytics;

public final class TextValue {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}

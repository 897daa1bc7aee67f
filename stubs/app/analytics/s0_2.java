// Stands in for ZXing's HighLevelEncoder.lookAheadTest (package-private there), under the merged
// shrunk name the code uses: which Data Matrix encoding suits the message from a position on.
package app.analytics;

public final class s0_2 {
    private s0_2() {
    }

    /** Keeps the current encoding. */
    public static int U(CharSequence message, int position, int currentMode) {
        return currentMode;
    }
}

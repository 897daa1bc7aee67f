// Stands in for ZXing's Data Matrix EncoderContext (package-private there, so not reachable), under
// the shrunk name the code uses: the message, the position in it, the codewords written, the
// symbol capacity and the encoding to switch to.
package bj;

public class d_2 {
    /** The message. */
    public final String a;
    /** The codewords written so far. */
    public final StringBuilder e = new StringBuilder();
    /** The position of the next character. */
    public int f;
    /** The encoding to switch to; -1 while the current one goes on. */
    public int g = -1;
    /** The symbol the codewords fit into; null until sized. */
    public Symbol h;

    public d_2(String message) {
        this.a = message;
    }

    /** The number of codewords written. */
    public int a() {
        return e.length();
    }

    /** The current character. */
    public char b() {
        return a.charAt(f);
    }

    /** Whether characters are left. */
    public boolean d() {
        return f < a.length();
    }

    /** Sizes the symbol for {@code count} codewords. */
    public void f(int count) {
        if (h == null || count > h.b) {
            h = new Symbol(count);
        }
    }

    /** A symbol size: b is its data capacity in codewords. */
    public static final class Symbol {
        public final int b;

        public Symbol(int dataCapacity) {
            this.b = dataCapacity;
        }
    }
}

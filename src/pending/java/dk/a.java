// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/ScreenObserver compiles against: the
// list adapter behind this shrunk name (the payment methods' list), with the members called.
package dk;

public class a<T> {
    public void q(int position) {
    }

    public int p() {
        return 0;
    }
}

// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package app.actions;

public final class ActionRunnable implements Runnable {
    public ActionRunnable(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}

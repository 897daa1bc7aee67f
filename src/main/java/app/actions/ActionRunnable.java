package app.actions;

/**
 * The follow-up the purchase success screen would run 2 s after its done flag turns true
 * (IssuerListObserver kind 4). Nothing observes that flag through IssuerListObserver, so no screen
 * reaches it, and it does nothing.
 */
public final class ActionRunnable implements Runnable {
    public ActionRunnable(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}

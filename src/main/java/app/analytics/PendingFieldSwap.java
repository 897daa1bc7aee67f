/*
 * Running it copies session.last into session.current.
 */
package app.analytics;

public final class PendingFieldSwap implements Runnable {
    public final SessionState session;

    public PendingFieldSwap(SessionState session) {
        this.session = session;
    }

    @Override
    public final void run() {
        SessionState session = this.session;
        session.current = session.last;
    }
}

/*
 * Ends the host's tracker at the stored time, then clears the session's current value, in that
 * order.
 */
package app.analytics;

public final class ClearSessionTask implements Runnable {
    public final long time;
    public final SessionState session;

    public ClearSessionTask(SessionState session, long time) {
        this.session = session;
        this.time = time;
    }

    @Override
    public final void run() {
        this.session.host.tracker().end(this.time);
        this.session.current = null;
    }
}

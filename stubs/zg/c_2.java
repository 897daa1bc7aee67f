// Stand-in under the shrunk name the code uses for Firebase Crashlytics' blocking analytics event
// logger (not served): hands each event on to its logger; the stand-in has no analytics answer to
// wait for, so the timeout is kept but never waited on.
package zg;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public final class c_2 implements a {
    private final a logger;

    public c_2(a logger, int timeout, TimeUnit unit) {
        this.logger = logger;
    }

    @Override
    public void b(String name, Bundle params) {
        logger.b(name, params);
    }
}

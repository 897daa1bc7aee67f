/*
 * On success, takes one task each from remoteConfig.d.b() and remoteConfig.e.b(), combines them
 * with j_2.g, continues on remoteConfig.c with a di.a built from the same two tasks, and then
 * calls .c(ConfigConverter.CURSOR_ID_READER) on the chained task. b() delegates JSON reading to
 * eh.a.d.
 */
package app.config;

import android.util.JsonReader;

import java.io.IOException;

import com.google.android.gms.tasks.OnSuccessListener;
import je.g_2;
import je.j_2;

public final class ConfigFetchSuccessListener implements OnSuccessListener<Object>, eh.a.a_2 {
    public static final ConfigFetchSuccessListener INSTANCE = new ConfigFetchSuccessListener();

    @Override
    public void onSuccess(Object o) {
        Void result = (Void) o;
        di.b_2 remoteConfig = RemoteConfigHolder.remoteConfig;
        // Each task is fetched once into a local variable, so j_2.g and di.a receive the same
        // instances.
        g_2<ei.d_2> remoteConfigFetch = remoteConfig.d.b();
        g_2<ei.d_2> remoteConfigFetchFollower = remoteConfig.e.b();
        j_2.g(remoteConfigFetch, remoteConfigFetchFollower).i(remoteConfig.c, new di.a(remoteConfig, remoteConfigFetch, remoteConfigFetchFollower)).c(ConfigConverter.CURSOR_ID_READER);
    }

    @Override
    public Object b(JsonReader reader) throws IOException {
        return eh.a.d(reader);
    }
}

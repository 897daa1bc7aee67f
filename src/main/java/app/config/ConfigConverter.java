/*
 * Implements three callback interfaces in one class: apply() turns a cursor into the long in
 * column 0 of its next row or turns a timeout into a SynchronizationException, b() parses a JSON
 * object holding a filename and Base64 contents into a dh.f_2, and c() snapshots remote config
 * values into a JSON object passed to q3.a.a().q(). The two shared instances differ only in kind.
 * b() and c() do not depend on the instance.
 */
package app.config;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import app.prefs.AppPreferences;

import util.Strings;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import kotlin.Pair;

import com.google.android.datatransport.Encoding;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import je.g_2;

import kotlin.collections.MapsKt;

import oc.p_2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class implements several callbacks. Only apply() reads `kind`: 1 always throws, and every other
 * value reads a cursor.
 */
public final class ConfigConverter implements je.c_2, p_2.b_2, eh.a.a_2 {
    /**
     * Kind 0 takes the cursor path of apply().
     */
    public static final ConfigConverter CURSOR_ID_READER = new ConfigConverter(0);
    /**
     * Kind 3 also takes the cursor path in apply(), because only kind 1 differs there.
     */
    public static final ConfigConverter CONFIG_SENDER = new ConfigConverter(3);
    public final int kind;

    public ConfigConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Long valueOf;
        switch (this.kind) {
            case 1:
                Throwable th = (Throwable) obj;
                Encoding timeoutEncoding = p_2.f;
                // The incoming throwable becomes the cause of the exception; this case never
                // returns a value.
                throw new SynchronizationException("Timed out while trying to open db.", th);
            default:
                Cursor cursor = (Cursor) obj;
                Encoding cursorEncoding = p_2.f;
                // Only the next row is read; an exhausted or empty cursor gives null instead of
                // throwing.
                if (cursor.moveToNext()) {
                    valueOf = Long.valueOf(cursor.getLong(0));
                } else {
                    valueOf = null;
                }
                return valueOf;
        }
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        mh.a encoder = eh.a.a_4;
        jsonReader.beginObject();
        // Both start as null so that missing keys can be detected after the loop; unknown keys are
        // skipped and a repeated key overwrites the earlier value.
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP; malformed Base64 makes decode throw
                    // IllegalArgumentException.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    Objects.requireNonNull(decode, "Null contents");
                    contents = decode;
                }
            } else {
                String nextString = jsonReader.nextString();
                Objects.requireNonNull(nextString, "Null filename");
                filename = nextString;
            }
        }
        jsonReader.endObject();
        // Collects the names of the absent fields; for example, if both are missing the message
        // reads "Missing required properties: filename contents".
        String missing = "";
        if (filename == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = Strings.concat(missing, " contents");
        }
        if (missing.isEmpty()) {
            return new dh.f_2(filename, contents, null);
        }
        throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
    }

    @Override
    public void c(g_2 task) {
        try {
            RemoteConfigHolder helper = RemoteConfigHolder.INSTANCE;
            // The task is only null-checked; the values come from RemoteConfigHolder.remoteConfig,
            // not from the task.
            Intrinsics.checkNotNullParameter(task, "it");
            Pair[] pairs = new Pair[6];
            RemoteConfigHolder configHelper = RemoteConfigHolder.INSTANCE;
            di.b_2 remoteConfig = RemoteConfigHolder.remoteConfig;
            String upsell = remoteConfig.b("Upsell_On_Order_View");
            pairs[0] = new Pair<>("Upsell_On_Order_View", upsell);
            String polishPaymentMethod = remoteConfig.b("Polish_Payment_Method");
            Locale locale = Locale.ROOT;
            // Two of the values are upper-cased with Locale.ROOT, so the result does not depend on
            // the device locale.
            String polishPaymentMethodUpper = polishPaymentMethod.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(polishPaymentMethodUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            pairs[1] = new Pair<>("Polish_Payment_Method", polishPaymentMethodUpper);
            String googlePayButton = remoteConfig.b("Google_Pay_Button_Experiment").toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(googlePayButton, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            pairs[2] = new Pair<>("Google_Pay_Button_Experiment", googlePayButton);
            String impactTracking = remoteConfig.b("Impact_Tracking_On_Celebration_Screen");
            pairs[3] = new Pair<>("Impact_Tracking_On_Celebration_Screen", impactTracking);
            String discover = remoteConfig.b("Discover_Experiment");
            pairs[4] = new Pair<>("Discover_Experiment", discover);
            // The sixth entry comes from getSelectedTab() rather than from a remote config key.
            String switchMenuIcon = configHelper.getSelectedTab();
            pairs[5] = new Pair<>("Switch_Menu_Icon", switchMenuIcon);
            Map map = MapsKt.mapOf(pairs);
            // The JSON object is built and sent only when basic data collection is allowed;
            // otherwise the map is discarded.
            if (AppPreferences.INSTANCE.getTrackingSettings().getAllowBasicDataCollection()) {
                JSONObject jSONObject = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
                q3.a.a().q(jSONObject);
            }
        } catch (JSONException e) {
            // A JSONException from put() is rethrown unchanged but unchecked, so c() does not need
            // to declare it.
            throw ConfigConverter.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of the RuntimeException return type, callers can write throw rethrow(e); the
        // method itself never returns normally.
        throw (T) thrown;
    }
}

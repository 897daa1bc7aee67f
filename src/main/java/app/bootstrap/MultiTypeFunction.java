/*
 * Bundles several unrelated callbacks into one class, so that a shared instance can act as an
 * RxJava consumer, an androidx Function, a Firebase library-version extractor, a Tasks
 * continuation and two further interfaces. Only apply() reads kind; accept(), extract(), then()
 * and b() behave the same for every instance. Depending on kind, apply() turns a cursor into
 * transport contexts, checks a list, or reports whether a cursor has rows.
 */
package app.bootstrap;

import ai.k_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.arch.core.util.Function;

import app.util.Helpers;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oc.p_2;

import app.util.DeviceInfo;

/**
 * One class serving several callback interfaces. kind picks the behaviour of apply(), and each
 * shared constant below fixes the kind its instance uses.
 */
public final class MultiTypeFunction implements Consumer, Function, p_2.b_2,
    LibraryVersionComponent.VersionExtractor, eh.a.a_2, Continuation {
    public static final MultiTypeFunction HAS_ROWS = new MultiTypeFunction(0);
    public static final MultiTypeFunction LIST_SERIALIZER = new MultiTypeFunction(1);
    public static final MultiTypeFunction CURSOR_TO_ITEMS = new MultiTypeFunction(2);
    public static final MultiTypeFunction ERROR_LOGGER = new MultiTypeFunction(3);
    public static final MultiTypeFunction SDK_VERSION_CHECK = new MultiTypeFunction(4);
    public static final MultiTypeFunction JSON_PARSER = new MultiTypeFunction(6);
    public final int kind;

    public MultiTypeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // The list is handed to Helpers.hasItems and its result is returned unchanged.
            case 1:
                return Helpers.hasItems((List) obj);
            // Reads every remaining row from the cursor's current position. Column 1 is the
            // backend name, column 2 an integer priority mapped through PriorityMapping, and
            // column 3 optional Base64 extras; column 0 is not read. An exhausted or empty cursor
            // yields an empty list.
            case 2: {
                Cursor cursor2 = (Cursor) obj;
                Encoding constant2 = p_2.f;
                ArrayList arrayList = new ArrayList();
                while (cursor2.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor2.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null column leaves extras null instead of being passed to decode; non-null
                    // text is decoded with default flags.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    builder.setExtras(extras);
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            // Kinds 0, 3, 4 and 6 all land here, so HAS_ROWS answers from the row count: a cursor
            // with 3 rows gives true, one with 0 rows gives false.
            default: {
                Cursor cursor = (Cursor) obj;
                Encoding constant = p_2.f;
                return Boolean.valueOf(cursor.getCount() > 0);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // Wraps the error as an unhandled Rx error before reporting it; kind is not consulted.
        Throwable th = (Throwable) obj;
        DeviceInfo.onError(new OnErrorNotImplementedException(th));
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a missing
        // ApplicationInfo both yield an empty string; otherwise a value of 21 becomes "21".
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public Object then(Task task) {
        Object instance = k_2.b;
        // Returns -1 whatever the task produced; the task itself is not read.
        return Integer.valueOf(-1);
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        // Reading is delegated entirely, and an IOException from the reader propagates to the
        // caller.
        return eh.a.a(jsonReader);
    }
}

/*
 * One stateless object stands behind four unrelated callback interfaces. The three constants are
 * separate instances of it, and all of them behave the same whichever interface they are used
 * through.
 */
package app.discover;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import java.io.IOException;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.functions.Consumer;

public final class AppFunctions implements Consumer
                                 , oc.p_2.b_2
                                 , LibraryVersionComponent.VersionExtractor
                                 , eh.a.a_2 {

  public static final AppFunctions MAP_LOCK_TIMEOUT =
      new AppFunctions();

  public static final AppFunctions PARSE_JSON =
      new AppFunctions();

  public static final AppFunctions TARGET_SDK =
      new AppFunctions();

  @Override
  public Object apply(Object value) {
    final Throwable throwable = (Throwable)value;
    final Encoding state = oc.p_2.f;
    // Never returns normally: the throwable passed in becomes the cause of a
    // SynchronizationException that carries the lock timeout message.
    throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
  }

  @Override
  public String extract(Object value) {
    final ApplicationInfo applicationInfo = ((Context)value).getApplicationInfo();
    // A target SDK of 33 becomes "33". A Context with no ApplicationInfo yields the empty string,
    // and a non-Context argument throws ClassCastException at the cast.
    return (applicationInfo != null) ? String.valueOf(applicationInfo.targetSdkVersion) : "";
  }

  @Override
  public void accept(Object value) {
    final Throwable throwable = (Throwable)value;
  }

  @Override
  public Object b(JsonReader reader) throws IOException {
    return eh.a.a(reader);
  }
}

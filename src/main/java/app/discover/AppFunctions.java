package app.discover;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/**
 * Stateless; the three constants are distinct instances with identical behaviour, whichever of the
 * four interfaces they are passed as.
 */
public final class AppFunctions implements vk.b_2
                                 , oc.p_2.b_2
                                 , ci.f_2.a
                                 , eh.a.a_2 {

  public static final AppFunctions MAP_LOCK_TIMEOUT =
      new AppFunctions();

  public static final AppFunctions PARSE_JSON =
      new AppFunctions();

  public static final AppFunctions TARGET_SDK =
      new AppFunctions();

  @Override
  public Object a(Object value) {
    final Throwable throwable = (Throwable)value;
    final ec.b_2 state = oc.p_2.f;
    throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
  }

  @Override
  public String c(Object value) {
    final ApplicationInfo applicationInfo = ((Context)value).getApplicationInfo();
    return (applicationInfo != null) ? String.valueOf(applicationInfo.targetSdkVersion) : "";
  }

  @Override
  public void accept(Object value) {
    final Throwable throwable = (Throwable)value;
    final b7.p_2.a listener = b7.p_2.g;
  }

  @Override
  public Object b(JsonReader reader) {
    return eh.a.a(reader);
  }
}

// Stand-in under the shrunk name the code uses for play-services-basement's PlatformVersion (served;
// the code calls it by shrunk member names): hands each call on to it.
package ed;

import com.google.android.gms.common.util.PlatformVersion;

public final class f_2 {
    private f_2() {
    }

    /** isAtLeastO */
    public static boolean a() {
        return PlatformVersion.isAtLeastO();
    }
}

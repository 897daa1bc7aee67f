// Stand-in under the shrunk name the code uses for androidx.core's ContextCompat (served; the code
// calls it by a shrunk member name): hands on to it.
package i0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
    /** getColor */
    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}

// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.util

import android.content.Context
import android.content.res.Resources
import android.util.Log

object DeviceInfo {
    @JvmStatic
    fun getDeviceId(context: Context): String = ""

    /** Where Rx errors that no subscriber handled end up: logged, not rethrown. */
    @JvmStatic
    fun onError(error: Throwable) {
        Log.e("Rx", "Unhandled Rx error", error)
    }

    /** Tells the user that something went wrong. */
    @JvmStatic
    fun showError(context: Context, t: Throwable) {
        Log.e("DeviceInfo", "Error shown to the user", t)
    }

    /** Density-independent pixels to pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}

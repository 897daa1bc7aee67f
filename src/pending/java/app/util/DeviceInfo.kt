// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.util

import android.content.Context

object DeviceInfo {
    @JvmStatic
    fun getDeviceId(context: Context): String = ""
}

// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.prefs

import android.content.SharedPreferences

object AppPreferences {
    @JvmField
    var appsettings: SharedPreferences? = null
}

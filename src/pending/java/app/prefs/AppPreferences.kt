// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.prefs

import android.content.SharedPreferences
import com.app.tgtg.model.local.TrackingSettings

object AppPreferences {
    @JvmField
    var appsettings: SharedPreferences? = null

    lateinit var settingsPrefs: SharedPreferences
    lateinit var userPrefs: SharedPreferences
    lateinit var appPrefs: SharedPreferences

    fun getTrackingSettings() = TrackingSettings(false, false, false, 0, 0)
}

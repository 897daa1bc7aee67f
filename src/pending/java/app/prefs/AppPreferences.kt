// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.prefs

import android.content.SharedPreferences
import app.database.RepositoryProvider
import com.app.tgtg.model.local.TrackingSettings

object AppPreferences {
    @JvmField
    var appsettings: SharedPreferences? = null

    lateinit var settingsPrefs: SharedPreferences
    lateinit var userPrefs: SharedPreferences
    lateinit var appPrefs: SharedPreferences

    fun getTrackingSettings() = TrackingSettings(false, false, false, 0, 0)

    @JvmStatic
    fun setLatLng(
        lat: Double,
        lng: Double,
    ) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putLong(userId + "_lat", lat.toRawBits()).apply()
        userPrefs.edit().putLong(userId + "_lng", lng.toRawBits()).apply()
    }

    @JvmStatic
    fun getLatitude(): Double {
        val userId = RepositoryProvider.instance.user().userId
        return Double.fromBits(userPrefs.getLong(userId + "_lat", 0.0.toBits()))
    }

    @JvmStatic
    fun getLongitude(): Double {
        val userId = RepositoryProvider.instance.user().userId
        return Double.fromBits(userPrefs.getLong(userId + "_lng", 0.0.toBits()))
    }

    @JvmStatic
    fun setCustomSelectedRadius(value: Double) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putLong(userId + "_customSelectedRadiusLong", value.toRawBits()).apply()
    }

    @JvmStatic
    fun getCustomSelectedRadius(): Double {
        val userId = RepositoryProvider.instance.user().userId
        return Double.fromBits(userPrefs.getLong(userId + "_customSelectedRadiusLong", 0.0.toBits()))
    }

    @JvmStatic
    fun setHasFavoritesChanged(value: Boolean) {
        appPrefs.edit().putBoolean("hasFavoritesChanged", value).apply()
    }
}

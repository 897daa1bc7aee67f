package app.database

import android.content.Context
import androidx.core.location.LocationManagerCompat
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * The location the app searches around: the one last stored for the current user.
 */
class LocationManager(private val context: Context) {

    fun getLocation(): LatLngInfo = LatLngInfo(AppPreferences.getLatitude(), AppPreferences.getLongitude())

    /** Whether the device's location services are switched on. */
    fun isLocationEnabled(): Boolean {
        val system = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
        return system != null && LocationManagerCompat.isLocationEnabled(system)
    }
}

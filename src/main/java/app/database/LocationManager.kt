package app.database

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.errors.NoLocationException
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.item.LatLngInfo
import com.huawei.hms.maps.model.LatLng

/**
 * The location the app searches around: the one last stored for the current user.
 */
class LocationManager(private val context: Context) {

    fun getLocation(): LatLngInfo = LatLngInfo(AppPreferences.getLatitude(), AppPreferences.getLongitude())

    /** The stored location; [NoLocationException] when none is stored. */
    fun getUserLocation(): LatLngInfo =
        getLocation().takeIf { it.latitude != 0.0 || it.longitude != 0.0 } ?: throw NoLocationException(false)

    /** Stores the picked point as the location to search around. */
    fun saveLocation(latLng: LatLng) {
        AppPreferences.setLatLng(latLng.latitude, latLng.longitude)
        AppPreferences.setSearchMode("Selected location")
    }

    /** Stores the device's last known location as "Your location"; false when the device knows none. */
    @SuppressLint("MissingPermission")
    fun saveDeviceLocation(): Boolean {
        val system = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val location = system.getProviders(true).firstNotNullOfOrNull { system.getLastKnownLocation(it) } ?: return false
        AppPreferences.setLatLng(location.latitude, location.longitude)
        AppPreferences.setSearchMode("Your location")
        return true
    }

    /** Whether the app may read the device's fine location. */
    fun isPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Whether the device's location services are switched on. */
    fun isLocationEnabled(): Boolean {
        val system = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
        return system != null && LocationManagerCompat.isLocationEnabled(system)
    }

    companion object {
        fun getInstance(context: Context) = LocationManager(context.applicationContext)
    }
}

package app.database

import android.content.Context
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * The location the app searches around: the one last stored for the current user.
 */
class LocationManager(context: Context) {

    fun getLocation(): LatLngInfo = LatLngInfo(AppPreferences.getLatitude(), AppPreferences.getLongitude())
}

package presenter

import android.app.Activity
import android.content.Intent
import android.location.Location
import androidx.lifecycle.lifecycleScope
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.huawei.hms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locationpicker.LocationPickerConsumer
import locationpicker.LocationPickerFragment

/**
 * The location picker's logic: searches places at the backend, moves the map to a picked one and,
 * once a location is confirmed, stores its name and closes the picker with the answer.
 */
class LocationPresenter(private val view: LocationPickerFragment) {
    private val api get() = (ServerHolder.instance ?: ServerHolder(true, true)).apiService
    private var search: Job? = null

    /** The picked search result; its name is the location's while the map stays on it. */
    private var picked: Pair<LatLng, String>? = null

    /** Lists the places matching the text; a newer search replaces a running one. */
    fun search(query: String) {
        search?.cancel()
        search = view.viewLifecycleOwner.lifecycleScope.launch {
            val found = runCatching { withContext(Dispatchers.IO) { api.searchLocation(LocationRequest(query)).execute().body() } }.getOrNull()
            view.showResults(found?.locations)
        }
    }

    fun onClearSearch() {
        search?.cancel()
        view.resetSearch()
    }

    /** A search result was tapped: the map centres on it and the keyboard and results hide. */
    fun onLocationSelected(location: Location, name: String?) {
        val latLng = LatLng(location.latitude, location.longitude)
        picked = latLng to name.orEmpty()
        view.moveMap(latLng)
        LocationPickerConsumer(view, 1).accept(null)
    }

    /** The location is stored: its name is the picked result's, else the backend's for the point. */
    fun updateLocation(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        view.lifecycleScope.launch {
            val name = picked?.takeIf { it.first == latLng }?.second ?: runCatching {
                withContext(Dispatchers.IO) { api.reverseLookup(GeoLocation(latLng.latitude, latLng.longitude)).execute().body()?.name }
            }.getOrNull()
            AppPreferences.userPrefs.edit().putString(RepositoryProvider.instance.user().userId + "_yourlocation", name.orEmpty()).apply()
            view.requireActivity().apply {
                setResult(Activity.RESULT_OK, Intent().putExtra("refresh", true))
                finish()
            }
        }
    }

    /** The close dialog's confirm keeps the map centre as the location. */
    fun onConfirm() = LocationPickerConsumer(view, 0).accept(null)

    fun onCancel() = view.requireActivity().finish()
}

/*
 * Wraps item-related API calls and favorite bookkeeping around the injected services. Toggling a
 * favorite sets a shared preference flag, and refreshDiscoverBucket reads that flag to decide
 * whether to load the favorites bucket, so the two calls are linked only through preferences.
 * Calls that need a token validate it first and, on an HTTP 401, refresh it and retry once.
 */
package app.repository

import app.api.ApiService
import util.DistanceUnits
import com.app.tgtg.model.remote.discover.request.DiscoverRequestConstants
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import app.util.Helpers
import app.config.RemoteConfigHolder
import app.database.LocationManager
import app.database.RepositoryProvider
import app.items.ItemCache
import discover.DiscoverBucketRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences
import app.util.TokenUtil

class ItemRepository(
    val apiService: ApiService,
    val userRepository: UserRepository,
    val locationManager: LocationManager,
    val userProvider: RepositoryProvider,
    val itemCache: ItemCache
) {

    companion object {
        /**
         * A stored 0.0 means no custom radius, so zero itself can never be used as a radius;
         * otherwise the default is 8.045 with miles and 10.0 without.
         */
        fun getSearchRadius(repository: ItemRepository): Double {
            val radius = AppPreferences.getCustomSelectedRadius()
            if (radius != 0.0) return radius
            // No custom radius selected: fall back to the default
            val imperial = DistanceUnits.usesMiles()
            return if (imperial) 8.045 else 10.0
        }
    }

    fun getDiscoverExperiment(): String {
        val experiment = RemoteConfigHolder.remoteConfig.getString(
            "Discover_Experiment"
        )
        // An empty config value falls back to the EXPERIMENT constant, converted to a string.
        return if (experiment.isEmpty()) DiscoverRequestConstants.EXPERIMENT.value.toString() else experiment
    }

    suspend fun fetchItemList(request: ListItemRequest): ListItemResponse {
        return apiService.listItems(request)
    }

    /**
     * Returns null unless the favorites flag is set; when it is, the favorites bucket loads on the
     * IO dispatcher.
     */
    suspend fun refreshDiscoverBucket(bucketRequest: DiscoverBucketRequest): DiscoverBucket? {
        var bucket: DiscoverBucket? = null

        val sharedPreferences = AppPreferences.appPrefs
        val hasFavoritesChanged = sharedPreferences.getBoolean("hasFavoritesChanged", false)
        // The flag is cleared once the load has succeeded, so if loading throws, the next call
        // loads again.
        if (hasFavoritesChanged) {
            bucket = withContext(Dispatchers.IO) {
                loadFavoriteBucket(null)
            }
            AppPreferences.setHasFavoritesChanged(false)
        }
        return bucket
    }

    /**
     * Sends the inverted state and flips the local item only after a call succeeds, so any failure
     * leaves the item unchanged; e.g. favorite false sends true, then the method returns true.
     * Non-401 errors, a failed refresh or a failing retry all propagate.
     */
    suspend fun setItemAsFavorite(item: Item): Boolean {
        TokenUtil.validateToken()
        try {
            apiService.setFavorite(
                item.information.itemId!!,
                SetFavoriteRequest(!item.favorite)
            )
        } catch (error: Exception) {
            // On a 401, refresh the token and retry once
            if (!Helpers.isHttpError(error, 401)) throw error
            val refreshSuccessful = TokenUtil.refreshToken()
            if (refreshSuccessful) {
                apiService.setFavorite(
                    item.information.itemId!!,
                    SetFavoriteRequest(!item.favorite)
                )
            } else {
                throw error
            }
        }
        item.changeFavorite(!item.favorite)
        AppPreferences.setHasFavoritesChanged(true)
        return item.favorite
    }

}

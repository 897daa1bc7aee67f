package app.repository

import app.callback.BucketsCallback
import app.util.TokenUtil
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverRequestConstants
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import app.util.Helpers
import kotlinx.coroutines.withContext

/**
 * Loads all discover buckets and tells the callback whether the favourites bucket
 * has any item available.
 */
internal suspend fun ItemRepository.loadBuckets(
    supportedBuckets: ArrayList<SupportedBucket>,
    callback: BucketsCallback?
): DiscoverAllBucketsResponse {

    // Runs before the request is built, so the first attempt waits for TokenUtil; the retry
    // instead depends on TokenUtil.refreshToken.
    TokenUtil.validateToken()

    val discoverResponse = try {
        val location = this.locationManager.getLocation()

        val discoverRequest = DiscoverAllBucketsRequest(
            location,
            ItemRepository.getSearchRadius(this),
            supportedBuckets,
            userProvider.user().userId,
            getDiscoverExperiment(),
            DiscoverRequestConstants.DEBUG_MODE.value.toString().toBoolean()
        )

        apiService.discoverAllBuckets(discoverRequest)
    } catch (e: Exception) {
        // On 401 retry once, but only if the token could be refreshed
        if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
            // The request is rebuilt rather than reused, so the retry reads location, radius and
            // user id again.
            val location = this.locationManager.getLocation()

            val discoverRequest = DiscoverAllBucketsRequest(
                location,
                ItemRepository.getSearchRadius(this),
                supportedBuckets,
                userProvider.user().userId,
                getDiscoverExperiment(),
                DiscoverRequestConstants.DEBUG_MODE.value.toString().toBoolean()
            )

            apiService.discoverAllBuckets(discoverRequest)
        } else {
            // Any other error propagates, as does a failure of the retry. In both cases the
            // callback is never invoked.
            throw e
        }
    }

    // False when there is no FAVORITES bucket, its items are null or empty, or every item has zero
    // available.
    val hasAvailable = discoverResponse.discoverBuckets
        .firstOrNull { it.displayType == "FAVORITES" }
        ?.items
        ?.let { items ->
            items.isNotEmpty() && items.any { it.itemsAvailable > 0 }
        } ?: false

    // The callback always runs on Main, even when the caller uses another dispatcher.
    withContext(kotlinx.coroutines.Dispatchers.Main) {
        callback?.onBucketsLoaded(hasAvailable)
    }

    return discoverResponse
}

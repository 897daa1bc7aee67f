package app.repository

import app.util.TokenUtil
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.request.SingleBucketType
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import app.util.Helpers

/**
 * Loads one page of a single discover bucket.
 */
internal suspend fun ItemRepository.loadSingleBucket(
    singleBucketPaging: SingleBucketPaging,
    singleBucketType: SingleBucketType
): DiscoverSingleBucketResponse {
    TokenUtil.validateToken()

    return try {
        val location = this.locationManager.getLocation()

        val discoverSingleBucketRequest = DiscoverSingleBucketRequest(
            location,
            ItemRepository.getSearchRadius(this),
            userProvider.user().userId,
            singleBucketPaging,
            singleBucketType
        )
        apiService.discoverSingleBucket(discoverSingleBucketRequest)
    } catch (e: Exception) {
        // On 401 retry once, but only if the token could be refreshed
        if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
            // Location, radius and user id are read again, while the paging and bucket type stay
            // the same, so the retry asks for the same page.
            val location = this.locationManager.getLocation()

            val discoverSingleBucketRequest = DiscoverSingleBucketRequest(
                location,
                ItemRepository.getSearchRadius(this),
                userProvider.user().userId,
                singleBucketPaging,
                singleBucketType
            )
            apiService.discoverSingleBucket(discoverSingleBucketRequest)
        } else {
            // Errors other than 401, a failed token refresh, or a second failure reach the caller.
            // There is no third attempt.
            throw e
        }
    }
}

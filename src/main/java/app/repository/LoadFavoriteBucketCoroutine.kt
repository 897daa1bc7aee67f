/*
 * Runs loadBuckets on the IO dispatcher, which reports favourite availability to the callback,
 * then returns the first bucket that is both an ITEM bucket and shown as FAVORITES, or null.
 */
package app.repository

import app.callback.BucketsCallback
import app.model.BucketType
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads all buckets and returns the item bucket shown as favourites, if any.
 */
internal suspend fun ItemRepository.loadFavoriteBucket(callBack: BucketsCallback?): DiscoverBucket? {
    val supportedBuckets = BucketType.supportedBuckets()
    val discoverAllBucketsResponse = withContext(Dispatchers.IO) {
        this@loadFavoriteBucket.loadBuckets(supportedBuckets, callBack)
    }
    // loadBuckets checks displayType alone, so a FAVORITES bucket of another type can still drive
    // the callback yet yield null here.
    return discoverAllBucketsResponse.discoverBuckets
        .firstOrNull { it.bucketType == BucketType.ITEM.name && it.displayType == "FAVORITES" }
}

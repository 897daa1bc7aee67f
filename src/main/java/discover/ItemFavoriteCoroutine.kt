/*
 * Saves an item as a favourite through the repository and posts the result. It then reloads the
 * discover bucket into the current bucket and its LiveData, and logs an analytics event if the
 * item is a favourite. The class wraps this function as a coroutine block for launching.
 */
package discover

import app.analytics.AnalyticsScreen
import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import com.app.tgtg.activities.tabdiscover.model.DiscoverItem
import com.app.tgtg.model.remote.item.response.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun itemAddedAsFavorite(
    viewModel: DiscoverViewModel,
    item: DiscoverItem,
    request: DiscoverBucketRequest
) {
    // Any exception is swallowed, so a failed repository call also skips the bucket refresh and
    // the tracking.
    runCatching {
        viewModel.discoverRepository.setItemAsFavorite(item as Item).let { viewModel.favoriteResult.postValue(it) }

        viewModel.discoverRepository.refreshDiscoverBucket(request)?.let {
            viewModel.currentBucket?.items = it.items

            viewModel.discoverBucketData.postValue(it)
        }

        // The flag is read only after the repository call and the bucket refresh have completed.
        if ((item as Item).favorite) {
            viewModel.eventTrackingManager.trackEventWithProperty(AnalyticsScreen.ACTION_ADD_TO_FAVORITES, "Source", "Discover")
        }
    }
}

/** [itemAddedAsFavorite] as the coroutine block its callers launch; [completion] is unused. */
class ItemFavoriteCoroutine(
    val viewModel: DiscoverViewModel,
    val item: DiscoverItem,
    val request: DiscoverBucketRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = itemAddedAsFavorite(viewModel, item, request)
}

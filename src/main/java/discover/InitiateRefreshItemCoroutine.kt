/*
 * Reloads the item shown by a discover view on the IO dispatcher and copies the fresh data into
 * that item. It then refreshes the discover bucket and publishes it through the view model's
 * LiveData.
 */
package discover

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import com.app.tgtg.model.remote.item.response.Item
import app.discover.BaseDiscoverView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.ReloadItem

suspend fun initiateRefreshItem(
    viewModel: DiscoverViewModel,
    view: BaseDiscoverView,
    request: DiscoverBucketRequest
) {
    // runCatching discards any failure, including a failed cast or a null item id, and skips the
    // remaining steps without notice.
    runCatching {
        val openBagsInformation = view.item as Item
        val itemId = openBagsInformation.information.itemId!!
        val item: Item = withContext(Dispatchers.IO) {
            ReloadItem(viewModel.discoverRepository, itemId)()
        }

        (view.item as Item).refresh(item)

        viewModel.discoverRepository.refreshDiscoverBucket(request)?.let {
            viewModel.currentBucket?.items = it.items

            viewModel.discoverBucketData.postValue(it)
        }
    }
}

package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.browse.item.BrowseItemDelegate
import app.event.Event
import app.favorites.view.FavoritesAdapter
import app.repository.ItemRepository
import app.repository.loadSingleBucket
import app.state.LoadResult
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.request.SingleBucketType
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The Favorites tab's state: the pages of the user's favourite items loaded so far. */
class FragmentFavoritesViewModel(private val itemRepository: ItemRepository) : ViewModel() {
    @JvmField
    var pageSize = 20
    @JvmField
    var maxPage = Int.MAX_VALUE
    @JvmField
    var currentPage = 0
    @JvmField
    var isLastPage = false
    var isLoading = false

    /** The page last loaded. */
    val page = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    /** True when the first page came back empty. */
    val firstPageEmpty = MutableLiveData<Event<Boolean>>()
    val errorResult = MutableLiveData<Event<LoadResult>>()
    val resetList = MutableLiveData<Boolean>()
    val updateAdapter = MutableLiveData<Unit>()

    fun startPage() = 0

    /**
     * Adds the favourites of [page] around [location] to [adapter]; page 0 starts the list anew. A
     * heart tap on a row unmarks its item and hands it to the adapter's listener.
     */
    suspend fun loadData(location: LatLngInfo?, page: Int, adapter: FavoritesAdapter) {
        if (page == 0) resetList.value = true
        isLoading = true
        loading.value = true
        try {
            val items = withContext(Dispatchers.IO) {
                itemRepository.loadSingleBucket(SingleBucketPaging(page, pageSize), SingleBucketType("FAVORITES"))
            }.bucket.items.orEmpty()
            adapter.items!!.addAll(items.map { item ->
                BrowseItemDelegate(item) { adapter.listener.onFavoriteChanged(it.apply { changeFavorite(false) }) }
            })
            currentPage = page
            isLastPage = items.size < pageSize
            this.page.value = page
            updateAdapter.value = Unit
            if (page == 0 && items.isEmpty()) firstPageEmpty.value = Event(true)
        } catch (e: Exception) {
            errorResult.value = Event(LoadResult.Retry { resetList.value = true })
        } finally {
            isLoading = false
            loading.value = false
        }
    }
}

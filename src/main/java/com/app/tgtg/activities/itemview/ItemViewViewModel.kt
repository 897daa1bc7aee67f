/*
 * Backs an item detail screen with observable state. loadItem reads the item id from the saved
 * state, reloads the item through ItemRepository and publishes it with its availability and
 * favorite flags. It then calls fetchNearbyBucket, which requests up to ten in-stock items around
 * the item's pickup location and publishes them as similarItems. Because fetchNearbyBucket
 * dereferences item.value, an item must be published first. Favorite changes go through the
 * repository, and screen views and actions go to Analytics with parameters taken from the item and
 * the saved state.
 */
package com.app.tgtg.activities.itemview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.database.FilterRepository
import app.database.RepositoryProvider
import app.item.ItemTiming
import app.prefs.AppPreferences
import app.repository.ItemRepository
import app.repository.ReloadItem
import app.util.DeviceInfo
import app.util.DateTimeUtil
import app.util.TokenUtil
import util.DistanceUnits
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import app.util.Helpers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ItemViewViewModel @Inject constructor(
    private val itemRepository: ItemRepository,
    private val userStore: RepositoryProvider,
    private val analytics: Analytics,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val mutableItem = MutableLiveData<Item>()
    val item: LiveData<Item> get() = mutableItem

    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = mutableIsLoading

    private val mutableIsAvailable = MutableLiveData<Boolean>()
    val isAvailable: LiveData<Boolean> get() = mutableIsAvailable

    private val mutableIsFavorite = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean> get() = mutableIsFavorite

    private val mutableIsNotified = MutableLiveData<Boolean>()
    val isNotified: LiveData<Boolean> get() = mutableIsNotified

    private val mutableSimilarItems = MutableLiveData<List<Item>>()
    val similarItems: LiveData<List<Item>> get() = mutableSimilarItems

    /** True when the screen was opened without an item id. */
    val missingItemId = MutableLiveData<Boolean>()
    val loadingStarted = MutableLiveData<Boolean>()

    var showBanner: Boolean = false
    var isPurchasable: Boolean = false
    var hasFetchedNearby: Boolean = false
    var isCountdownVisible: Boolean = false

    fun onItemUpdated(item: Item?) {
        if (item == null) return
        mutableItem.value = item

        // Switches to the countdown only when the purchase end is within the next hour. With 30
        // minutes left, both flags change; an end that has passed or is more than an hour away
        // leaves them as they were, and nothing here sets them back.
        if (DateTimeUtil.millisUntil(item.purchaseEnd) < 3600000L && DateTimeUtil.millisUntil(item.purchaseEnd) > 0L) {
            isPurchasable = false
            isCountdownVisible = true
        }
    }

    /**
     * Loads the item the screen was opened for and shows it, then looks for stores near its pickup
     * place; a failed load leaves the screen as it is.
     */
    suspend fun loadItem() {
        val itemId = savedStateHandle.get<String>("item_id")
        // An absent or empty id ends the load without touching any LiveData.
        if (itemId.isNullOrEmpty()) return
        val loaded = try {
            ReloadItem(itemRepository, itemId)()
        } catch (e: Exception) {
            return
        }
        onItemUpdated(loaded)
        mutableIsAvailable.value = DeviceInfo.isAvailable(loaded)
        mutableIsFavorite.value = loaded.favorite
        // Must come after onItemUpdated, because the nearby request reads the pickup location from
        // item.value.
        fetchNearbyBucket()
    }

    fun fetchNearbyBucket() {
        // Set before the coroutine starts and cleared on both the success and the failure path
        // below.
        mutableIsLoading.value = true
        viewModelScope.launch {
            // Kept as a function so that the retry after a token refresh builds a new request from
            // the values current at that moment.
            suspend fun buildRequest(): ListItemRequest {
                val currentItem = item.value!!
                return ListItemRequest.Builder()
                    .setFilter(FilterRepository.filter)
                    .setUserId(userStore.user().userId!!)
                    .setLocation(currentItem.pickupLocation.latLngInfo!!)
                    .setPageSize(10)
                    .setRadius(Helpers.requestRadius(getRadius()))
                    .setWithStockOnly(true)
                    .build()
            }

            try {
                TokenUtil.validateToken()
                // Retries only once, and only for a 401 whose token refresh succeeds. Any other
                // error reaches the outer catch, which clears loading and leaves similarItems
                // unchanged.
                val response = try {
                    itemRepository.fetchItemList(buildRequest())
                } catch (e: Exception) {
                    // On 401, refresh the token once and retry
                    if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                        itemRepository.fetchItemList(buildRequest())
                    } else throw e
                }
                mutableIsLoading.value = false
                mutableSimilarItems.postValue(response.items)
            } catch (e: Throwable) {
                mutableIsLoading.value = false
            }
        }
    }

    private fun getRadius(): Double {
        var radius: Double = AppPreferences.getCustomSelectedRadius()
        // A stored 0.0 falls back to a default: 8.045 when distances use miles, otherwise 10.0.
        // Any other stored value is returned as it is.
        if (radius == 0.0) {
            if (DistanceUnits.usesMiles())
                radius = 8.045 // 5 miles in km

            else radius = 10.0
        }
        return radius
    }

    fun itemAddedAsFavorite(item: Item) {
        viewModelScope.launch {
            try {
                // isFavorite takes the repository's result, but the analytics event depends on the
                // favorite flag of the item passed in. Any failure is ignored and leaves
                // isFavorite unchanged.
                val isFavoriteAdded = itemRepository.setItemAsFavorite(item)
                mutableIsFavorite.value = isFavoriteAdded
                if (item.favorite) this@ItemViewViewModel.analytics.trackEventWithProperty(
                    AnalyticsScreen.ACTION_ADD_TO_FAVORITES,
                    "Source", "Item"
                )
            } catch (e: Throwable) {
                // Ignore
            }
        }
    }

    fun trackEvent(event: AnalyticsScreen) {
        analytics.trackEvent(event)
    }

    fun trackScreenView() {
        // Sends nothing until an item has been published.
        item.value?.let {
            val params = HashMap<String, Any>().apply {
                put("Available_Stock", it.itemsAvailable)
                put("Badge_Overall", it.information.averageOverallRating != null)
                put("Packaging_Type", it.information.packagingOption.trackingName)
                put("Discover_Bucket", savedStateHandle.get<String>("bucketId") ?: "None")
                // Future_Item is true only when the pickup interval has a start and ItemTiming
                // does not count the item as current; without a start it is false.
                if (it.pickupInterval.intervalStart != null) put(
                    "Future_Item",
                    !ItemTiming.isCurrent(it)
                ) else put("Future_Item", false)
                put("Opened_From_Deeplink", savedStateHandle.get<Boolean>("isFromDeeplink") ?: false)
            }

            analytics.trackEventWithProperties(AnalyticsScreen.SCREEN_ITEM, params)
        }
    }
}

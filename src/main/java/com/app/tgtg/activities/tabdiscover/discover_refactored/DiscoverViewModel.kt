package com.app.tgtg.activities.tabdiscover.discover_refactored

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.database.RepositoryProvider
import app.errors.NoLocationException
import app.model.BucketType
import app.repository.ItemRepository
import app.repository.UserRepository
import app.repository.loadBuckets
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import discover.DiscoverBucketRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Discover tab's state: the buckets the backend offers near the user's location, the
 * favourites bucket they hold, and the one-shot events the fragment observes.
 */
class DiscoverViewModel(
    val discoverRepository: ItemRepository,
    val verificationRepository: UserRepository,
    repositoryProvider: RepositoryProvider,
    val eventTrackingManager: Analytics
) : ViewModel() {

    /** True while the buckets load. */
    val discoverResult = MutableLiveData<Boolean>()
    /** True when the last load failed. */
    val loadingEvent = MutableLiveData<Boolean>()
    val bucketsUpdate = MutableLiveData<List<DiscoverBucket>>()
    /** A bucket refreshed on its own (the favourites after a heart tap). */
    val discoverBucketData = MutableLiveData<DiscoverBucket>()
    /** Whether the item whose heart was tapped is now a favourite. */
    val favoriteResult = MutableLiveData<Boolean>()
    val verificationResult = MutableLiveData<Unit>()
    val refreshEvent = MutableLiveData<Unit>()
    val resetEvent = MutableLiveData<Unit>()
    val tooltipEvent = MutableLiveData<Boolean>()
    val dismissEvent = MutableLiveData<Unit>()
    var currentBucket: DiscoverBucket? = null
    var pendingAction: Runnable? = null
    val bannerState = BannerState()
    private var tooltipShown = false

    class BannerState(var panicDismissed: Boolean = false)

    /**
     * Loads every bucket when [force] is set or nothing is loaded yet; otherwise only the
     * favourites bucket is refreshed, and only when the favourites changed since.
     */
    fun loadDiscover(force: Boolean, request: DiscoverBucketRequest?) {
        if (force || bucketsUpdate.value == null) {
            start()
        } else if (request != null) {
            viewModelScope.launch {
                runCatching { discoverRepository.refreshDiscoverBucket(request) }.getOrNull()?.let {
                    currentBucket?.items = it.items
                    discoverBucketData.value = it
                }
            }
        }
    }

    /** (Re)loads all buckets for the stored location and radius. */
    fun start() {
        dismissEvent.value = Unit
        resetEvent.value = Unit
        loadingEvent.value = false
        discoverResult.value = true
        viewModelScope.launch {
            try {
                // With no location stored nothing is searched around 0,0 (NoLocationException).
                discoverRepository.locationManager.getUserLocation()
                val buckets = withContext(Dispatchers.IO) {
                    discoverRepository.loadBuckets(BucketType.supportedBuckets(), null)
                }.discoverBuckets
                currentBucket = buckets.firstOrNull { it.displayType == "FAVORITES" }
                bucketsUpdate.value = buckets
                if (!tooltipShown && buckets.any { it.displayType == "PREFERENCES" }) {
                    tooltipShown = true
                    tooltipEvent.value = true
                }
            } catch (e: NoLocationException) {
                // No buckets: the list asks for a location instead (BucketsObserver).
                bucketsUpdate.value = emptyList()
            } catch (e: Exception) {
                loadingEvent.value = true
            }
            discoverResult.value = false
        }
    }

    fun refreshOnResume() {
        refreshEvent.value = Unit
    }
}

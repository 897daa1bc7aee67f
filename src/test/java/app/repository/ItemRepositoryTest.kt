/*
 * Robolectric tests for ItemRepository against the local backend, each with a user signed in and a
 * location stored first. The repository comes from the application's generated component, so it is
 * the instance the app itself gets injected. load runs a suspending call on the IO dispatcher
 * while the test thread idles the main looper in 10 ms steps, then returns the finished result.
 * The tests cover the nearby and favourites buckets, an order lowering stock, the search radius by
 * locale or custom value, and a refresh after an expired token.
 */
package app.repository

import android.os.Looper
import app.bootstrap.AppComponent
import app.database.RepositoryProvider
import app.model.BucketType
import app.prefs.AppPreferences
import backend.Backend
import com.app.tgtg.LocalBackend
import com.app.tgtg.MainApplication
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.signIn
import discover.DiscoverBucketRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ItemRepositoryTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private lateinit var repository: ItemRepository

    @Before
    fun setUp() {
        backend.signIn("ann@example.com")
        val app = RuntimeEnvironment.getApplication() as MainApplication
        repository = (app.generatedComponent() as AppComponent).itemRepositoryProvider.get()
        // These are the coordinates the NEARBY bucket is searched around.
        AppPreferences.setLatLng(55.676, 12.568)
    }


    /** Runs a repository call off the main thread while the main looper runs what it posts there. */
    private fun <T> load(call: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { call() }
        // The loop runs until the deferred completes, running the main looper meanwhile so any
        // step the call posts there can finish; await then only collects the finished result.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return runBlocking { result.await() }
    }

    private fun DiscoverAllBucketsResponse.ids(displayType: String) =
        discoverBuckets.first { it.displayType == displayType }.items.orEmpty().map { it.information.itemId }

    @Test
    fun discoverBucketsHoldTheItemsNearTheStoredLocation() {
        val response = load { repository.loadBuckets(BucketType.supportedBuckets(), null) }

        // The items are compared as a set, so their order in the bucket is not part of the check.
        assertEquals(setOf("1001", "1002", "1003"), response.ids("NEARBY").toSet())
    }

    @Test
    fun favouriteToggledShowsInTheFavouritesBucket() {
        val item = load { repository.loadBuckets(BucketType.supportedBuckets(), null) }
            .discoverBuckets.first { it.displayType == "NEARBY" }.items!!.first { it.information.itemId == "1002" }

        // The favourite call must return true; the favourites bucket is then fetched with an
        // anonymous DiscoverBucketRequest that overrides nothing.
        assertTrue(runBlocking { repository.setItemAsFavorite(item) })
        val favorites = load { repository.refreshDiscoverBucket(object : DiscoverBucketRequest {}) }!!

        assertEquals(listOf("1002"), favorites.items!!.map { it.information.itemId })
    }

    @Test
    fun creatingAnOrderLowersTheItemsStock() = runBlocking {
        // Two of item 1001 are ordered; the reloaded item then shows 3 available, two fewer than
        // the backend held.
        val created = repository.apiService.createOrder("1001", CreateOrderRequest(2))

        assertEquals(CreateOrderState.SUCCESS, created.state)
        assertEquals(3, ReloadItem(repository, "1001")().itemsAvailable)
    }

    @Test
    fun searchRadiusIsTheCustomOneOrTheCountrysDefault() {
        // The default locale is process-wide, so it is restored in finally for the tests that
        // follow.
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale("da", "DK"))
            // With no custom radius stored, the locale decides: the Danish locale gives 10.0 and
            // the US locale gives 8.045.
            assertEquals(10.0, ItemRepository.getSearchRadius(repository), 0.0)
            Locale.setDefault(Locale.US)
            assertEquals(8.045, ItemRepository.getSearchRadius(repository), 0.0)
            // Once a custom radius is stored, it wins over the locale's default.
            AppPreferences.setCustomSelectedRadius(3.0)
            assertEquals(3.0, ItemRepository.getSearchRadius(repository), 0.0)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheBucketsLoadOnRetry() {
        val firstToken = RepositoryProvider.instance.accessToken
        // With the current token rejected, the load has to refresh it and retry, so a new token is
        // stored and the buckets still arrive.
        backend.expireAccessTokens()

        val response = load { repository.loadBuckets(BucketType.supportedBuckets(), null) }

        assertNotEquals(firstToken, RepositoryProvider.instance.accessToken)
        assertEquals(setOf("1001", "1002", "1003"), response.ids("NEARBY").toSet())
    }
}

/*
 * Tests the Favorites tab of MainActivity against the local backend rule. The open helper signs in
 * and stores a location. It seeds the user's favourite ids on the backend, starts MainActivity
 * from the intent that Launcher starts, and taps the Favorites tab. Checks read the adapter's item
 * ids, or views in laid-out rows, and poll with idleUntil where loading is asynchronous. The tests
 * cover paging, pull-to-refresh, removal by heart, the empty state, the missing-location states
 * and opening an item.
 */
package app.favorites.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import app.util.ScreenName
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.grantLocation
import com.app.tgtg.signIn
import com.app.tgtg.startOnDiscover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    /**
     * Set by open or by the location tests. Later checks read the activities it started and
     * whether it is finishing.
     */
    private lateinit var main: MainActivity

    /** Signs in with [favorites] marked on the backend and opens the Favorites tab. */
    private fun open(favorites: List<String>): FavoritesFragment {
        backend.signIn("anna@example.com")
        AppPreferences.setLatLng(55.676, 12.568)
        // Favourites are keyed by the signed-in user's id. A LinkedHashSet keeps insertion order,
        // and the order assertions in the tests depend on it.
        backend.favorites[RepositoryProvider.instance.currentUserId()!!] = LinkedHashSet(favorites)
        // Launcher.launch returns the launcher activity. Its next started intent is used to build
        // MainActivity, so the app starts the way the launcher starts it.
        val next = shadowOf(Launcher.launch()).nextStartedActivity
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.findViewById<View>(R.id.navigation_favorites)!!.performClick()
        // Idling runs the fragment transaction the tab tap queued. Only then does the content
        // frame hold the FavoritesFragment.
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.content_frame) as FavoritesFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Both forced unwraps throw if the adapter has no list yet or a row carries no item. Callers
     * inside idleUntil therefore need the list to be loaded.
     */
    private fun FavoritesFragment.ids() = adapter.items!!.map { it.item!!.information.itemId }

    private fun FavoritesFragment.row(position: Int) = binding!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    /** Favourites beyond the seed's: copies of one of its items under new ids. */
    private fun manyFavorites(count: Int) = (1..count).map { n ->
        val id = (3000 + n).toString()
        val seed = backend.items.getValue("1001")
        backend.items[id] = seed.copy(information = seed.information.copy(itemId = id))
        id
    }

    @Test
    fun theTabListsTheFavouritesAndScrollingLoadsTheNextPage() {
        val favorites = manyFavorites(25)
        val fragment = open(favorites)
        // The first page holds 20 of the 25 favourites, in the order they were seeded.
        idleUntil { fragment.ids().size == 20 }
        assertEquals(favorites.take(20), fragment.ids())
        // Row 0 is "3001", a copy of item "1001", so it shows that item's store name.
        assertEquals("Nordic Bakery - Vesterbro", fragment.row(0).findViewById<TextView>(R.id.storeName)!!.text.toString())

        // Scrolling to the last loaded row and then 10 more pixels makes the list scroll past its
        // end. That scroll loads the remaining 5.
        fragment.binding!!.recyclerView.scrollToPosition(19)
        idle()
        fragment.binding!!.recyclerView.scrollBy(0, 10)
        idleUntil { fragment.ids().size == 25 }
        assertEquals(favorites, fragment.ids())
    }

    @Test
    fun aPullReloadsTheList() {
        val fragment = open(listOf("1001"))
        idleUntil { fragment.ids() == listOf("1001") }
        // The backend gains "1003" only after the first load, so it can appear only through a
        // reload.
        backend.favorites.getValue(RepositoryProvider.instance.currentUserId()!!) += "1003"

        // The refresh listener is a private field of SwipeRefreshLayout. Reflection fetches it so
        // the test can call onRefresh as a pull gesture would.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(fragment.binding!!.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        idleUntil { fragment.ids() == listOf("1001", "1003") }
    }

    @Test
    fun aHeartTapRemovesTheRowAndTheFavouriteOnTheBackend() {
        val fragment = open(listOf("1001", "1003"))
        idleUntil { fragment.ids().size == 2 }

        fragment.row(0).findViewById<View>(R.id.favIcon)!!.performClick()

        // This is checked straight after the tap with no idling, so the row leaves the list at
        // once. The backend update below is awaited separately.
        assertEquals(listOf("1003"), fragment.ids())
        idleUntil { backend.favorites[RepositoryProvider.instance.currentUserId()] == setOf("1003") }
    }

    @Test
    fun withNoFavouritesTheEmptyStateLeadsToDiscover() {
        val fragment = open(emptyList())
        val empty = fragment.binding!!.emptyState
        idleUntil { empty.container.visibility == View.VISIBLE }

        empty.gotoDiscoverBtn.performClick()

        // The empty state's button restarts MainActivity with DISCOVER as the DESTINATION extra
        // and finishes the current one.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(ScreenName.DISCOVER, next.getSerializableExtra("DESTINATION"))
        assertTrue(main.isFinishing)
    }

    @Test
    fun withNoLocationTheTabAsksForOneAndOnceGivenListsTheFavourites() {
        backend.signIn("anna@example.com")
        backend.favorites[RepositoryProvider.instance.currentUserId()!!] = linkedSetOf("1001")
        // startOnDiscover returns a pair. Its first element is the MainActivity, started here with
        // no location.
        main = startOnDiscover(located = false).first
        main.findViewById<View>(R.id.navigation_favorites)!!.performClick()
        idle()
        val state = (main.supportFragmentManager.findFragmentById(R.id.content_frame) as FavoritesFragment).binding!!.loadResultView
        idleUntil { state.visibility == View.VISIBLE }
        // With no location, the load result view shows this prompt instead of the list.
        assertEquals("Choose a location to see what is near it.", state.findViewById<TextView>(R.id.tvErrorMessage)!!.text.toString())

        state.findViewById<View>(R.id.btnUseLocation)!!.performClick()
        main.grantLocation(55.676, 12.568)
        idle()
        // The fragment is looked up again after granting, so the checks read whatever fragment the
        // content frame holds now.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.content_frame) as FavoritesFragment
        idleUntil { fragment.ids() == listOf("1001") }
    }

    @Test
    fun aLocationLookupThatFailedLoadsTheFavouritesOnRetry() {
        backend.signIn("anna@example.com")
        // The search mode asks for the device's location, and none is available, so the lookup
        // fails and the load result view appears.
        AppPreferences.setSearchMode("Your location")
        backend.favorites[RepositoryProvider.instance.currentUserId()!!] = linkedSetOf("1001")
        main = startOnDiscover(located = false).first
        main.findViewById<View>(R.id.navigation_favorites)!!.performClick()
        idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.content_frame) as FavoritesFragment
        val state = fragment.binding!!.loadResultView
        idleUntil { state.visibility == View.VISIBLE }

        // Coordinates are stored before the retry, so the retried load has a location to use.
        AppPreferences.setLatLng(55.676, 12.568)
        state.findViewById<View>(R.id.btnRetry)!!.performClick()
        idleUntil { fragment.ids() == listOf("1001") }
        assertEquals(View.VISIBLE, fragment.binding!!.recyclerView.visibility)
        assertEquals(View.GONE, state.visibility)
    }

    @Test
    fun tappingARowStartsTheItemScreenForItsItem() {
        val fragment = open(listOf("1001", "1003"))
        idleUntil { fragment.ids().size == 2 }

        fragment.row(1).performClick()

        val next = shadowOf(main).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, next.component!!.className)
        // The started item screen receives the tapped row's id, "1003" for row 1.
        assertEquals("1003", next.getStringExtra("item_id"))
    }
}

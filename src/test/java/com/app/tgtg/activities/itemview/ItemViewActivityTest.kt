/*
 * Robolectric tests that open the item screen against the backend held by the LocalBackend rule
 * and check what it shows and what its buttons do. Before each test a user is signed in and a
 * position is stored. The open helper then builds ItemViewActivity from an intent and waits until
 * its view model holds the item, so every assertion reads a loaded screen. When a test needs a
 * changed backend item, it changes the item first and then opens a fresh screen.
 */
package com.app.tgtg.activities.itemview

import android.content.Intent
import android.os.Looper
import android.view.View
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class ItemViewActivityTest {
    /**
     * The rule sits on the getter because JUnit reads rules from public members, and a Kotlin
     * property's backing field is private.
     */
    @get:Rule
    val local = LocalBackend()
    /**
     * This is read through the rule on each use, so it is always the backend of the running test.
     */
    private val backend get() = local.backend

    @Before
    fun signIn() {
        backend.signIn("anna@example.com")
        AppPreferences.setLatLng(55.676, 12.568)
    }

    /** The item screen as a Discover card tap opens it, with the item loaded from the backend. */
    private fun open(itemId: String): ActivityController<ItemViewActivity> {
        // The extra keys must be the ones ItemViewActivity reads. With a wrong item id key nothing
        // would load, and the wait below would never see an item.
        val intent = Intent(RuntimeEnvironment.getApplication(), ItemViewActivity::class.java)
            .putExtra("item_id", itemId).putExtra("enter_from", "discover").putExtra("bucketId", "NEARBY")
        val controller = Robolectric.buildActivity(ItemViewActivity::class.java, intent).setup()
        // Loading is asynchronous, so views read straight after setup could still be empty.
        idleUntil { controller.get().viewModel.item.value != null }
        return controller
    }

    @Test
    fun theScreenShowsTheItemTheBackendReturnsAndASoldOutOneCannotBeBought() {
        val screen = open("1001").get()

        assertEquals("Nordic Bakery - Vesterbro", screen.binding.tvStoreNameTop.text.toString())
        val details = screen.binding.tvItemDetails.text.toString()
        // The details text is passed as the message, so a failed check prints what the screen
        // showed.
        assertTrue(details, details.contains("39.00") && details.contains("5 left"))
        assertTrue(screen.binding.btnPositive.text.toString().startsWith("Buy"))
        // The nearby stores view turns visible only later, so the test waits for it instead of
        // asserting at once.
        idleUntil { screen.binding.nearByStoresView.visibility == View.VISIBLE }

        // This is changed before the second open, so that screen's load sees zero bags left.
        backend.items.getValue("1003").itemsAvailable = 0
        val soldOut = open("1003").get()
        idleUntil { soldOut.viewModel.isLoading.value == false }
        assertEquals("Sold out", soldOut.binding.btnPositive.text.toString())
        assertFalse(soldOut.binding.btnPositive.isEnabled)
    }

    @Test
    fun theHeartTogglesTheFavouriteOnTheBackendAndShareNamesTheItem() {
        val screen = open("1001").get()
        // Re-reads the signed-in user's favourites from the backend on every call. orEmpty gives
        // an empty set while that user has none, so the in checks below work from the first click.
        val favorites = { backend.favorites[RepositoryProvider.instance.currentUserId()].orEmpty() }

        screen.binding.itemViewFavIcon.performClick()
        // Waits for both the backend and the heart's selected state, so each click is checked end
        // to end before the next one.
        idleUntil { "1001" in favorites() && screen.binding.itemViewFavIcon.isSelected }
        screen.binding.itemViewFavIcon.performClick()
        idleUntil { "1001" !in favorites() && !screen.binding.itemViewFavIcon.isSelected }

        screen.binding.ibShare.performClick()
        // Share starts a chooser. The actual share intent is the chooser's EXTRA_INTENT, and its
        // text must be just the item id.
        val chooser = shadowOf(screen).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("1001", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun buyOpensTheCheckoutSheetForTheItem() {
        val screen = open("1001").get()
        idleUntil { screen.binding.btnPositive.isEnabled }

        screen.binding.btnPositive.performClick()
        // Runs the pending fragment transaction, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.supportFragmentManager.findFragmentByTag("CHECKOUT") is EmbeddedCheckoutFragment)
    }

    @Test
    fun backLeavesTheScreenAndAsTaskRootOpensTheMainScreenOnce() {
        val screen = open("1001").get()
        // When the screen is not the task root, back only finishes it and no activity may be
        // started.
        shadowOf(screen).setIsTaskRoot(false)
        screen.binding.ibBack.performClick()
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)

        val root = open("1001").get()
        // As task root, back must start MainActivity. The second null check proves it was started
        // only once.
        shadowOf(root).setIsTaskRoot(true)
        root.onBackPressed()
        val main = shadowOf(root).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertNull(shadowOf(root).nextStartedActivity)
        assertTrue(root.isFinishing)
    }
}

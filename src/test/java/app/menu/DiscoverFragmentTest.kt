/*
 * Tests the Discover screen of MainActivity against the local backend rule. The start helper signs
 * in, stores coordinates and runs an optional hook. It then starts MainActivity through the
 * Launcher's intent and returns the controller, so tests can pause and resume it. Checks read
 * DiscoverBucket items from the fragment's adapter, or the item cards laid out in the NEARBY row.
 * Other tests go through startOnDiscover without a location, answer the permission request and the
 * app-settings round trip, and then expect the nearby buckets. The remaining tests cover
 * favouriting, reloading on resume, the banners, the header label and error recovery.
 */
package app.menu

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.RepositoryProvider
import app.discover.DiscoverAdapter
import app.discover.DiscoverBucketView
import app.discover.LocationRow
import app.discover.ItemCard
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.grantLocation
import com.app.tgtg.rowView
import com.app.tgtg.signIn
import com.app.tgtg.startOnDiscover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend

    /** Signs in in Copenhagen and starts the app as the launcher does, through the splash. */
    private fun start(beforeMain: () -> Unit = {}): ActivityController<MainActivity> {
        backend.signIn("anna@example.com")
        AppPreferences.setLatLng(55.676, 12.568)
        // The hook runs after sign-in and the stored location but before the app starts. Changes
        // it makes to the backend or stored settings are therefore seen by start-up.
        beforeMain()
        val next = shadowOf(Launcher.launch()).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    private fun discover(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.content_frame) as DiscoverFragment

    /**
     * Returns the first bucket of that display type, or null while none has loaded.
     */
    private fun DiscoverFragment.bucket(displayType: String) =
        adapter.items.filterIsInstance<DiscoverBucket>().firstOrNull { it.displayType == displayType }

    /**
     * Stays null until a NEARBY bucket is in the adapter, so callers use a non-null result as the
     * signal that loading is done.
     */
    private fun DiscoverFragment.nearbyIds() = bucket("NEARBY")?.items?.map { it.information.itemId }

    /** The cards the NEARBY row shows, laid out. */
    private fun DiscoverFragment.nearbyCards(): List<ItemCard> {
        // Only children that are currently laid out are searched. first throws if the NEARBY row
        // is not on screen, and the card list likewise yields only its attached cards.
        val list = binding!!.bucketListRecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it is DiscoverBucketView && (it.item as DiscoverBucket).displayType == "NEARBY" }
        val cards = row.findViewById<RecyclerView>(R.id.bucketList)!!
        return (0 until cards.childCount).map { cards.getChildAt(it) as ItemCard }
    }

    private fun ItemCard.storeName() = findViewById<TextView>(R.id.storeName)!!.text.toString()

    @Test
    fun discoverShowsTheBucketsNearTheStoredLocationAndAnotherPlaceGivesOthers() {
        val controller = start()
        val fragment = discover(controller.get())
        idleUntil { fragment.nearbyIds() != null }

        // The NEARBY bucket keeps the backend's order for these coordinates: 1001, 1003, 1002.
        assertEquals(listOf("1001", "1003", "1002"), fragment.nearbyIds())
        // substringBefore(" -") cuts off the branch. For example, "Nordic Bakery - Vesterbro"
        // becomes "Nordic Bakery".
        assertEquals(listOf("Nordic Bakery", "Harbour Sushi"), fragment.nearbyCards().take(2).map { it.storeName().substringBefore(" -") })

        // Elsewhere, a pull to refresh asks again.
        AppPreferences.setLatLng(51.537, -0.14)
        controller.get().refreshContent()
        idleUntil { fragment.nearbyIds() == listOf("2001") }
    }

    @Test
    fun aHeartTapMarksTheItemFavouriteOnTheBackendAndTappingAgainClearsIt() {
        val controller = start()
        val fragment = discover(controller.get())
        idleUntil { fragment.nearbyIds() != null }
        val userId = RepositoryProvider.instance.currentUserId()!!
        // A lambda rather than a value, so each call finds the first card again. That way it reads
        // the view on screen after the list updates.
        val heart = { fragment.nearbyCards().first().findViewById<FavoriteIconView>(R.id.favIcon)!! }

        heart().performClick()
        // The heart is done only when the backend holds the favourite and the icon shows it.
        idleUntil { backend.favorites[userId].orEmpty().contains("1001") && heart().isFavorite }
        // The local FAVORITES bucket gains the item as well.
        assertEquals(listOf("1001"), fragment.bucket("FAVORITES")!!.items!!.map { it.information.itemId })
        assertEquals("Added to favourites", fragment.binding!!.discoverMessageBar.findViewById<TextView>(R.id.label)!!.text.toString())
        // The message goes after a while, and a pause and resume does not bring it back.
        val bar = fragment.binding!!.discoverMessageBar
        // Advancing the clock five seconds lets the message bar's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, bar.visibility)
        controller.pause().resume()
        assertEquals(View.GONE, bar.visibility)

        heart().performClick()
        idleUntil { !backend.favorites[userId].orEmpty().contains("1001") && !heart().isFavorite }
    }

    @Test
    fun onResumeOnlyTheFavouritesReloadAndOnlyWhenTheyChanged() {
        val controller = start()
        val fragment = discover(controller.get())
        idleUntil { fragment.nearbyIds() != null }
        val nearby = fragment.bucket("NEARBY")
        // The backend changes, but nothing in the app is told about it.
        backend.favorites[RepositoryProvider.instance.currentUserId()!!] = linkedSetOf("1003")

        controller.pause().resume()
        // After the resume and half a second, FAVORITES is still empty. A resume alone does not
        // reload it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<String>(), fragment.bucket("FAVORITES")!!.items!!.map { it.information.itemId })

        // Setting the changed flag is what makes the next resume reload the favourites.
        AppPreferences.setHasFavoritesChanged(true)
        controller.pause().resume()
        idleUntil { fragment.bucket("FAVORITES")!!.items!!.isNotEmpty() }
        assertEquals(listOf("1003"), fragment.bucket("FAVORITES")!!.items!!.map { it.information.itemId })
        // The NEARBY bucket is the very same instance as before, so only FAVORITES was reloaded.
        assertTrue(nearby === fragment.bucket("NEARBY"))
    }

    @Test
    fun tappingAnItemStartsTheItemScreenForIt() {
        val main = start().get()
        val fragment = discover(main)
        idleUntil { fragment.nearbyIds() != null }

        // Card index 1 is the second nearby item, "1003".
        fragment.nearbyCards()[1].findViewById<View>(R.id.clContainer)!!.performClick()

        val next = shadowOf(main).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, next.component!!.className)
        assertEquals("1003", next.getStringExtra("item_id"))
        // The item screen is also told which bucket the tap came from.
        assertEquals("NEARBY", next.getStringExtra("bucketId"))
    }

    @Test
    fun thePanicMessageOfTheSettingsShowsUntilItsCloseIsTapped() {
        // Set before start, so the settings loaded at start-up carry the message.
        backend.panicMessage = "We are down for maintenance"
        val fragment = discover(start().get())
        val panic = fragment.binding!!.panicMessageView

        assertEquals(View.VISIBLE, panic.panicBanner.visibility)
        assertEquals("We are down for maintenance", panic.panicMessage.text.toString())
        panic.panicClose.performClick()
        assertEquals(View.GONE, panic.panicBanner.visibility)
        // Closing the banner records the dismissal in the view model's banner state as well as
        // hiding it.
        assertTrue(fragment.viewModel.bannerState.panicDismissed)
    }

    @Test
    fun anUnverifiedEmailShowsTheVerifyBannerWhichHasTheBackendResendTheMail() {
        val fragment = discover(start {
            // The stored settings are changed in the hook, before MainActivity reads them, so the
            // user starts out unverified.
            RepositoryProvider.instance.run { saveUserSettings(currentSettings().copy(userEmailVerified = false)) }
        }.get())
        val banner = fragment.binding!!.verifyEmailView.verifyEmailBanner
        assertEquals(View.VISIBLE, banner.visibility)

        banner.performClick()
        // The backend records a welcome email under the user's id once the banner tap has it
        // resend the mail.
        idleUntil { backend.welcomeEmails.values.contains(RepositoryProvider.instance.currentUserId()) }
    }

    @Test
    fun aVerifiedEmailAndNoPanicShowNoBanner() {
        val fragment = discover(start().get())

        assertEquals(View.GONE, fragment.binding!!.verifyEmailView.verifyEmailBanner.visibility)
        assertEquals(View.GONE, fragment.binding!!.panicMessageView.panicBanner.visibility)
    }

    @Test
    fun theHeaderNamesTheChosenLocationOfTheUserSignedIn() {
        val label = { main: MainActivity -> discover(main).requireView().findViewById<TextView>(R.id.tvLocation)!!.text.toString() }
        // A chosen location with no name stored reads as one.
        assertEquals("Chosen location", label(start { AppPreferences.setSearchMode("Selected location") }.get()))

        // Another user signs in on the same device and starts the app: the header names their place.
        backend.signIn("bob@example.com")
        AppPreferences.setSearchMode("Selected location")
        // The place name is stored per user under their id followed by "_yourlocation". Only the
        // user now signed in sees "Camden".
        AppPreferences.userPrefs.edit().putString(RepositoryProvider.instance.currentUserId() + "_yourlocation", "Camden").apply()
        assertEquals("Camden", label(startOnDiscover().first))
    }

    @Test
    fun aNewUserRefusingTheLocationKeepsTheRowAndGrantingItListsWhatIsNearTheDevice() {
        backend.signIn("anna@example.com")
        val (main, list) = startOnDiscover(located = false)
        val row = list.rowView { it == LocationRow }
        // Without a location, the list holds only the location row.
        assertEquals(listOf(LocationRow), (list.adapter as DiscoverAdapter).items)

        row.findViewById<View>(R.id.btnUseLocation)!!.performClick()
        val asked = shadowOf(main).lastRequestedPermission
        // The permission is requested with request code 201. The test answers that request as
        // denied.
        assertEquals(201, asked.requestCode)
        main.onRequestPermissionsResult(201, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // A denial keeps the location row as the only item.
        assertEquals(listOf(LocationRow), discover(main).adapter.items)
        row.findViewById<View>(R.id.btnChooseLocation)!!.performClick()
        // Choosing a location instead starts a screen for a result, with request code 1212.
        assertEquals(1212, shadowOf(main).nextStartedActivityForResult.requestCode)

        main.grantLocation(55.676, 12.568)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = discover(main)
        idleUntil { fragment.nearbyIds() == listOf("1001", "1003", "1002") }
        // Granting the permission switches the search mode to the device's location, and the
        // header names it.
        assertEquals("Your location", AppPreferences.getSearchMode())
        assertEquals("Your location", fragment.requireView().findViewById<TextView>(R.id.tvLocation)!!.text.toString())
    }

    @Test
    fun aLocationRefusedForGoodIsAllowedInTheAppSettingsThatThePopupOpens() {
        backend.signIn("anna@example.com")
        val (main, list) = startOnDiscover(located = false)
        val useLocation = list.rowView { it == LocationRow }.findViewById<View>(R.id.btnUseLocation)!!
        val packages = shadowOf(main.packageManager)
        // Answers the most recent permission request as denied and returns it, so a later request
        // can be told apart from this one.
        fun refuse() = shadowOf(main).lastRequestedPermission.also {
            main.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        useLocation.performClick()
        val first = refuse()
        // A plain refusal: Android would explain and ask again, so the app asks again.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        useLocation.performClick()
        // With a rationale to show, a second tap makes a new permission request rather than
        // reusing the first.
        assertNotSame(first, refuse())
        // Refused for good: Android neither explains nor asks again, and the tap offers the app's settings.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        useLocation.performClick()
        // With no rationale, the tap opens a popup instead of asking for the permission again.
        val popup = shadowOf(main.application).latestPopupWindow
        assertEquals("Permission needed", popup.contentView.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        popup.contentView.findViewById<View>(R.id.btnNegative)!!.performClick()
        // The negative button closes the popup without leaving the app.
        assertFalse(popup.isShowing)

        useLocation.performClick()
        shadowOf(main.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnPositive)!!.performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        // The positive button opens this app's details page in the system settings, for a result
        // with request code 223.
        assertEquals(223, settings.requestCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + main.packageName, settings.intent.dataString)
        // Coming back without the permission leaves just the location row.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(LocationRow), discover(main).adapter.items)

        // Back from the settings where the user allowed it.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = Location(LocationManager.GPS_PROVIDER).also { it.latitude = 55.676; it.longitude = 12.568 }
        shadowOf(main.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, device)
        // The result code is cancelled again. What differs is the granted permission, so the
        // outcome rests on the permission and not on the result code.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = discover(main)
        idleUntil { fragment.nearbyIds() == listOf("1001", "1003", "1002") }
        assertEquals("Your location", AppPreferences.getSearchMode())
    }

    @Test
    fun aFailedLoadShowsTheErrorViewWhoseRetryLoadsTheBuckets() {
        // The backend is down from the first load, so start-up ends on the error view.
        val fragment = discover(start { backend.down = true }.get())
        val errorView = fragment.binding!!.errorView
        idleUntil { errorView.visibility == View.VISIBLE }
        // Once the error shows, the progress bar is no longer visible.
        assertFalse(fragment.binding!!.loadingProgressBar.visibility == View.VISIBLE)

        backend.down = false
        errorView.findViewById<View>(R.id.btnRetry)!!.performClick()
        idleUntil { fragment.nearbyIds() != null }
        assertEquals(View.GONE, errorView.visibility)
    }
}

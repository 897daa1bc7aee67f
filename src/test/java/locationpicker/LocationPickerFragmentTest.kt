/*
 * Drives the flow from Discover into the location picker and back, against a LocalBackend rule.
 * openPicker signs in, optionally stores a location, and builds MainActivity and then the picker
 * from their recorded start intents. pickCamden searches, picks and confirms a result. answer then
 * passes the picker's result to the main screen, since Robolectric does not do that itself. Each
 * test checks that the stored coordinates, the Discover location label and the NEARBY bucket's
 * item ids follow the choice, including a shorter radius picked from the distance sheet.
 */
package locationpicker

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.discover.LocationRow
import app.menu.DiscoverFragment
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.customview.LocationpickerOverlayHuawei
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.rowView
import com.app.tgtg.signIn
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class LocationPickerFragmentTest {
    /**
     * The rule exposes its server as local.backend, which openPicker signs in against.
     */
    @get:Rule
    val local = LocalBackend()

    /**
     * Holds the activities and fragments one flow needs, so the extension helpers below can reach
     * them.
     */
    private class Screens(val main: MainActivity, val discover: DiscoverFragment, val picker: LocationPickerActivity, val fragment: LocationPickerFragment)

    /**
     * Signs in north of the seed's Copenhagen stores, then opens the picker from the Discover header;
     * not [located], with no location stored, from the row that asks for one.
     */
    private fun openPicker(located: Boolean = true): Screens {
        local.backend.signIn("anna@example.com")
        if (located) {
            AppPreferences.setLatLng(55.70, 12.54)
            AppPreferences.setSearchMode("Your location")
        }
        // The main screen is built from the intent Launcher's first activity started, as in a real
        // launch.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(Launcher.launch()).nextStartedActivity).setup().get()
        val discover = main.supportFragmentManager.findFragmentById(R.id.content_frame) as DiscoverFragment
        if (located) {
            // List equality is order-sensitive, so this waits for all three stores in exactly this
            // order before the header is tapped.
            idleUntil { discover.nearby() == listOf("1002", "1001", "1003") }
            discover.requireView().findViewById<LinearLayout>(R.id.discoverLocationPicker)!!.performClick()
        } else {
            // With no stored location, Discover lists only the LocationRow, and its
            // choose-location button opens the picker.
            discover.binding!!.bucketListRecyclerView.rowView { it == LocationRow }.findViewById<android.view.View>(R.id.btnChooseLocation)!!.performClick()
        }
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(1212, request.requestCode)
        // The picker is started for a result but not run, so it is built by hand from the recorded
        // intent.
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, request.intent).setup().get()
        val fragment = picker.supportFragmentManager.fragments.single() as LocationPickerFragment
        // The map is set asynchronously, and pickCamden later reads fragment.map!!.
        idleUntil { fragment.map != null }
        return Screens(main, discover, picker, fragment)
    }

    /** Hands the picker's answer back to the main screen as Android does. */
    private fun Screens.answer() {
        // Finishing means the confirm was handled. receiveResult then hands the picker's result
        // code and data to the main screen's result callback for that request.
        idleUntil { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * Yields null while no NEARBY bucket is present, so idleUntil keeps waiting instead of
     * throwing.
     */
    private fun DiscoverFragment.nearby() =
        adapter.items.filterIsInstance<DiscoverBucket>().firstOrNull { it.displayType == "NEARBY" }?.items?.map { it.information.itemId }

    /** Searches for Camden, picks the one result and confirms it; the picker answers the main screen. */
    private fun Screens.pickCamden() {
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.searchField)!!.setText("camden")
        val results = view.findViewById<ListView>(R.id.searchResultsList)!!
        // Results come from the backend asynchronously; the wait ends once exactly one row is
        // shown.
        idleUntil { results.adapter.count == 1 }
        assertEquals("12 Camden High St, London", results.adapter.getItem(0))

        results.performItemClick(null, 0, 0)
        // Picking a result moves the map camera to its latitude, within 1e-9.
        assertEquals(51.537, fragment.map!!.cameraPosition.target.latitude, 1e-9)
        assertEquals(android.view.View.GONE, results.visibility)
        view.findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()
        answer()
    }

    @Test
    fun aSearchResultPickedAndConfirmedBecomesTheLocationDiscoverSearchesAround() {
        val s = openPicker()
        s.pickCamden()

        // Confirming stores the picked point in AppPreferences, which Discover then searches
        // around.
        assertEquals(51.537, AppPreferences.getLatitude(), 1e-9)
        assertEquals("12 Camden High St, London", s.discover.requireView().findViewById<TextView>(R.id.tvLocation)!!.text.toString())
        // Around the picked point, the NEARBY bucket holds only store 2001.
        idleUntil { s.discover.nearby() == listOf("2001") }
    }

    @Test
    fun aNewUserSeesTheLocationRowWhosePickedPlaceDiscoverSearchesAround() {
        val s = openPicker(located = false)
        // With no location stored, the adapter holds the LocationRow and nothing else.
        assertEquals(listOf(LocationRow), s.discover.adapter.items)
        s.pickCamden()

        assertEquals("12 Camden High St, London", s.discover.requireView().findViewById<TextView>(R.id.tvLocation)!!.text.toString())
        idleUntil { s.discover.nearby() == listOf("2001") }
    }

    @Test
    fun aSmallerRadiusShrinksTheCircleAndWhatDiscoverLists() {
        val s = openPicker()
        val view = s.fragment.requireView()
        val overlay = view.findViewById<LocationpickerOverlayHuawei>(R.id.locationOverLayHuawei)!!
        // The overlay offers no getter for its circle size, so the private radius field is read by
        // reflection.
        val radius = LocationpickerOverlayHuawei::class.java.getDeclaredField("radius").apply { isAccessible = true }
        val before = radius.getFloat(overlay)
        assertTrue(before > 0f)

        view.findViewById<android.view.View>(R.id.btnDistanceSelector)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The first child of the sheet's distance list is the shortest option checked below.
        sheet.findViewById<LinearLayout>(R.id.distanceList)!!.getChildAt(0).performClick()
        // Advances the main looper 300 ms so delayed work can run before the radius is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // 3.218 km in place of the 8.045 km default: the circle shrinks in the same ratio.
        assertEquals(before * 3.218f / 8.045f, radius.getFloat(overlay), before * 0.01f)

        // Confirms with no search result picked, keeping the map's centre.
        view.findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()
        s.answer()
        // No result was picked, so the backend names the point.
        assertEquals("Copenhagen", s.discover.requireView().findViewById<TextView>(R.id.tvLocation)!!.text.toString())
        // The smaller radius leaves only 1002 of the three stores listed before.
        idleUntil { s.discover.nearby() == listOf("1002") }
    }
}

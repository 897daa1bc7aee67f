/*
 * Drives the distance sheet from the discover screen. With a location north of the seed stores,
 * the nearby bucket first lists three items. Picking the sheet's first radius stores the radius
 * and closes the sheet. After a refresh, the nearby bucket lists only the closest item.
 */
package app.customview

import android.os.Looper
import android.widget.LinearLayout
import android.widget.RadioButton
import app.menu.DiscoverFragment
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class DistanceBottomSheetTest {
    @get:Rule
    val local = LocalBackend()

    @Test
    fun pickingARadiusStoresItAndTheNextDiscoverLoadSearchesWithinIt() {
        // North of the seed's Copenhagen stores: one within 2 miles, three within 5 (the default
        // where distances are in miles, as in the test's US locale).
        local.backend.signIn("anna@example.com")
        AppPreferences.setLatLng(55.70, 12.54)
        val next = shadowOf(Launcher.launch()).nextStartedActivity
        // The launcher's next intent is used to build MainActivity, so it starts with what the app
        // would pass it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val discover = main.supportFragmentManager.findFragmentById(R.id.content_frame) as DiscoverFragment
        val nearby = { discover.adapter.items.filterIsInstance<DiscoverBucket>().firstOrNull { it.displayType == "NEARBY" }?.items?.map { it.information.itemId } }
        idleUntil { nearby() == listOf("1002", "1001", "1003") }

        var picked: Double? = null
        val sheet = DistanceBottomSheet(main, AppPreferences.getCustomSelectedRadius()) { picked = it }
        sheet.show()
        val list = sheet.findViewById<LinearLayout>(R.id.distanceList)!!
        // Five radius rows are expected, and the first one is clicked.
        assertEquals(5, list.childCount)
        list.getChildAt(0).performClick()

        assertTrue(list.getChildAt(0).findViewById<RadioButton>(R.id.distanceRadio)!!.isChecked)
        // The first row hands back 3.218: 2 miles at 1.609 km each. The same value must be stored
        // as the custom radius.
        assertEquals(3.218, picked!!, 0.0)
        assertEquals(3.218, AppPreferences.getCustomSelectedRadius(), 0.0)
        // The sheet closes itself after a delay, so 300 ms of main-looper time pass before it must
        // be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(sheet.isShowing)

        main.refreshContent()
        // A new discover load must search within the stored radius, leaving only item 1002.
        idleUntil { nearby() == listOf("1002") }
    }
}

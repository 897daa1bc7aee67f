/*
 * One Robolectric test of the bottom sheet that a store card on Discover opens. It edits the
 * backend's item table so one store holds two items, one of them sold out, then signs in and
 * starts MainActivity from the launcher's forwarded intent. It waits with idleUntil, which idles
 * the main looper in 10 ms steps for up to 20 s, first for the supermarket row and then for the
 * sheet's items. It checks the sheet's item order, names and available count, and that the about
 * link starts StoreViewActivity with the store in its extras.
 */
package app.zenmelix

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.SupermarketBucketView
import app.menu.DiscoverFragment
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.signIn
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
class ZenmeLixBottomSheetTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend

    @Test
    fun aStoreCardOpensItsPreviewWithTheNamedAvailableItemsFirstAndAboutOpensTheStoreScreen() {
        // Green Grocer gets a second, sold-out item that the backend lists before its own.
        val grocer = backend.items.getValue("1002").store
        // Item 1001 is copied onto item 1002's store with zero stock, so that store now holds one
        // available item and one sold-out item.
        backend.items["1001"] = backend.items.getValue("1001").copy(store = grocer, itemsAvailable = 0)
        backend.signIn("anna@example.com")
        // The location is set before the activity starts, so Discover loads its buckets around
        // these coordinates.
        AppPreferences.setLatLng(55.676, 12.568)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(Launcher.launch()).nextStartedActivity).setup().get()
        val discover = main.supportFragmentManager.findFragmentById(R.id.content_frame) as DiscoverFragment
        val rows = discover.binding!!.bucketListRecyclerView
        // Rows bind as backend responses arrive, so the test waits before searching them.
        idleUntil { (0 until rows.childCount).any { rows.getChildAt(it) is SupermarketBucketView } }
        val cards = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it is SupermarketBucketView }
            .findViewById<RecyclerView>(R.id.bucketList)
        val card = (0 until cards.childCount).map { cards.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.storeName).text == "Green Grocer" }

        card.performClick()

        // The preview is shown as a dialog and found as the most recent one.
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.rvItemList)
        val adapter = list.adapter as ItemListAdapter
        idleUntil { list.childCount == 2 }
        assertEquals("Norrebro", sheet.findViewById<TextView>(R.id.branchName).text.toString())
        // The sheet puts available item 1002 ahead of sold-out item 1001, the reverse of the
        // backend's order.
        assertEquals(listOf("1002", "1001"), adapter.items.map { it.information.itemId })
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvItemName).text.toString() }
        assertEquals(listOf("Fruit and vegetables", "Bread and pastries"), names)
        // One of the two items has stock, so the count is 1.
        assertEquals(1, adapter.availableCount)

        sheet.findViewById<TextView>(R.id.zenmeLixAbout).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(StoreViewActivity::class.java.name, next.component!!.className)
        val store = next.getParcelableExtra<StoreInformation>("store")!!
        // The store handed to the next screen keeps the backend's order, with 1001 first.
        assertEquals(listOf("1001", "1002"), store.items!!.map { it.information.itemId })
    }
}

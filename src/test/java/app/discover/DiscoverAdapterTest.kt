package app.discover

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppComponent
import app.discover2.ItemCard
import app.model.BucketType
import app.prefs.AppPreferences
import app.repository.loadBuckets
import app.rows.DiscoverRow
import com.app.tgtg.LocalBackend
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.signIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiscoverAdapterTest {
    @get:Rule
    val local = LocalBackend()

    /** The adapter's rows, laid out in a list on a screen. */
    private fun show(adapter: DiscoverAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView as DiscoverRowView

    @Test
    fun bucketRowsShowTheStandInsItemsAndPassTapsOn() {
        local.backend.signIn("ann@example.com")
        AppPreferences.setLatLng(55.676, 12.568)
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val repository = (app.generatedComponent() as AppComponent).itemRepositoryProvider.get()
        val response = CoroutineScope(Dispatchers.IO).async { repository.loadBuckets(BucketType.supportedBuckets(), null) }
        while (!response.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        val buckets = runBlocking { response.await() }.discoverBuckets
        val tapped = ArrayList<Any>()
        val adapter = DiscoverAdapter().apply {
            items.addAll(buckets)
            itemConsumer = adapter.ItemSelectionListener { card, _ -> tapped += card.item!! }
            favoriteClickConsumer = androidx.core.util.Consumer { tapped += it }
        }

        val row = show(adapter).row(buckets.indexOfFirst { it.displayType == "NEARBY" }) as DiscoverBucketView
        val nearby = buckets.first { it.displayType == "NEARBY" }.items!!
        val cardList = row.requireViewById<RecyclerView>(R.id.bucketList)
        val cards = (0 until 2).map { cardList.getChildAt(it) as ItemCard }
        assertEquals("Nearby", row.requireViewById<TextView>(R.id.bucketTitle).text.toString())
        assertEquals(nearby.size, cardList.adapter!!.itemCount)
        assertEquals(nearby.take(2).map { it.store.storeNameAndBranch }, cards.map { it.requireViewById<TextView>(R.id.storeName).text.toString() })

        cards[1].requireViewById<View>(R.id.clContainer).performClick()
        cards[0].requireViewById<View>(R.id.favIcon).performClick()
        assertEquals(listOf(nearby[1], nearby[0]), tapped)
        assertSame(nearby[0], tapped[1] as Item)
    }

    @Test
    fun aClosedRowTakesOnlyItselfOutOfTheList() {
        class NoRecommendation : DiscoverRow {
            override fun getLayoutFile() = R.layout.discover_no_recommendation
        }
        val rows = listOf(NoRecommendation(), NoRecommendation())
        val adapter = DiscoverAdapter().apply { items.addAll(rows) }
        val list = show(adapter)

        list.row(1).requireViewById<View>(R.id.btnClose).performClick()

        assertEquals(listOf(rows[0]), adapter.items)
    }
}

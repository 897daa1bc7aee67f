/*
 * Tests how Discover rows are removed from the list when closed or answered. Each test fills a
 * DiscoverAdapter with rows, lays it out in a RecyclerView on a bare Activity through show, and
 * then taps views inside the row views that row looks up. The adapter's items are checked
 * afterwards. The rating test also checks the per-user flag that the answer stores in
 * AppPreferences.
 */
package app.discover

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import app.rows.DiscoverRow
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        // Running the main looper's queued work lets the layout pass happen. Without it, no view
        // holders would exist yet and row would find nothing.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * The forced unwrap throws if the row at that position has not been laid out, for example when
     * it sits off screen.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView as DiscoverRowView

    @Test
    fun aClosedRowTakesOnlyItselfOutOfTheList() {
        class NoRecommendation : DiscoverRow {
            override fun getLayoutFile() = R.layout.discover_no_recommendation
        }
        // The two rows are distinct instances of a class with no equals. The later check on items
        // therefore tells the first instance from the second by identity, not by type.
        val rows = listOf(NoRecommendation(), NoRecommendation())
        val adapter = DiscoverAdapter().apply { items.addAll(rows) }
        val list = show(adapter)

        // Closing the second row, at index 1, must remove that instance only. This leaves exactly
        // rows[0], the first one.
        list.row(1).requireViewById<View>(R.id.btnClose).performClick()

        assertEquals(listOf(rows[0]), adapter.items)
    }

    @Test
    fun aRatingRowClosedByItsAnswerStaysDismissedForTheUser() {
        // Signing in gives the repository a user id, and the dismissal flag below is keyed on it.
        local.backend.signIn("anna@example.com")
        class Rating : DiscoverRow {
            override fun getLayoutFile() = R.layout.discover_rating
        }
        class NoRecommendation : DiscoverRow {
            override fun getLayoutFile() = R.layout.discover_no_recommendation
        }
        val rows = listOf(NoRecommendation(), Rating())
        val adapter = DiscoverAdapter().apply { items.addAll(rows) }
        val list = show(adapter)

        (list.row(1) as RatingView).sendAnswer(true)
        // Advances the looper's clock by one second, so work that the answer posts with a delay
        // also runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertEquals(listOf(rows[0]), adapter.items)
        val userId = RepositoryProvider.instance.user().userId
        // The flag lives under the user id followed by "_orderratingdismissed". Another user's id
        // would read the default false.
        assertTrue(AppPreferences.userPrefs.getBoolean(userId + "_orderratingdismissed", false))
    }
}

/*
 * Robolectric tests of the recommendation preferences screen as Discover opens it, against the
 * LocalBackend rule's backend. The open helper taps a button on a matching Discover row, checks
 * the request code and brings up RecommendationActivity from the started intent. saveFromThePrompt
 * picks a collection window, saves it and hands the OK result back to the main screen by hand. The
 * recommended helper waits until the adapter holds the recommendations bucket, so checks read
 * Discover after it has reloaded.
 */
package com.app.tgtg.activities.recommendation

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.database.RepositoryProvider
import app.discover.DiscoverAdapter
import app.discover.RecommendationPromptRow
import app.rows.DiscoverRow
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.rowView
import com.app.tgtg.signIn
import com.app.tgtg.startOnDiscover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendationActivityTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend

    /** Opens the preferences from the row [button] is on, as the user does, and answers the screen started for 656. */
    private fun open(main: MainActivity, rows: RecyclerView, match: (DiscoverRow) -> Boolean, button: Int): Pair<RecommendationActivity, android.content.Intent> {
        // rowView finds the laid-out row view whose DiscoverRow matches.
        rows.rowView(match).findViewById<View>(button).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(656, started.requestCode)
        // The intent is returned too, so a result can later be delivered against it.
        return Robolectric.buildActivity(RecommendationActivity::class.java, started.intent).setup().get() to started.intent
    }

    /** From Discover's prompt row: [window] chosen and saved, the answer handed back to the main screen. */
    private fun saveFromThePrompt(main: MainActivity, rows: RecyclerView, window: String) {
        // The prompt row is a single object, so it is matched by identity.
        val (screen, intent) = open(main, rows, { it === RecommendationPromptRow }, R.id.btnSetPreferences)
        screen.collectionTimes.first { it.collectionTime == window }.performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Robolectric does not route a separately built activity's result to the main screen, so
        // the result is delivered here by hand.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
    }

    private fun recommended(rows: RecyclerView): DiscoverBucket {
        val items = (rows.adapter as DiscoverAdapter).items
        // Waits for a bucket whose displayType is RECOMMENDATIONS, then returns the first such
        // bucket.
        idleUntil { items.any { it is DiscoverBucket && it.displayType == "RECOMMENDATIONS" } }
        return items.first { it is DiscoverBucket && it.displayType == "RECOMMENDATIONS" } as DiscoverBucket
    }

    @Test
    fun preferencesSavedFromDiscoversPromptGoToTheBackendAndDiscoverRecommendsWhatIsCollectedInThem() {
        // Item 1003's pickup moves to 10:00–10:30, outside 17:00–24:00, so only 1001 and 1002
        // should be recommended.
        backend.items["1003"] = backend.items.getValue("1003").copy(pickupInterval = PickupInterval("10:00", "10:30"))
        backend.signIn("anna@example.com")
        val (main, rows) = startOnDiscover()

        saveFromThePrompt(main, rows, "17:00-24:00")

        assertEquals(UserItemPreferences(true, listOf("17:00-24:00")), backend.itemPreferences[backend.userId("anna@example.com")])
        assertEquals(setOf("1001", "1002"), recommended(rows).items!!.map { it.information.itemId }.toSet())
        // Once preferences are saved, the prompt row is gone from Discover.
        assertFalse(RecommendationPromptRow in (rows.adapter as DiscoverAdapter).items)
    }

    @Test
    fun preferencesThatMatchNothingShowTheNoResultsCardWhoseEditOpensThemAgain() {
        backend.signIn("anna@example.com")
        val (main, rows) = startOnDiscover()
        saveFromThePrompt(main, rows, "06:00-12:00")
        // With the 06:00–12:00 window saved, the recommendations bucket must hold no items.
        assertTrue(recommended(rows).items!!.isEmpty())

        // Edit on that bucket's row must reopen the screen with the saved window still ticked.
        val (screen, _) = open(main, rows, { it is DiscoverBucket && it.displayType == "RECOMMENDATIONS" }, R.id.btnEdit)

        assertEquals(listOf("06:00-12:00"), screen.collectionTimes.filter { it.isChecked }.map { it.collectionTime })
    }

    @Test
    fun aSaveTheBackendFailsShowsTheErrorAndKeepsTheScreenAndThePromptAsTheyWere() {
        backend.signIn("anna@example.com")
        // The screen is built without an intent, straight on its own.
        val screen = Robolectric.buildActivity(RecommendationActivity::class.java).setup().get()
        screen.collectionTimes[0].performClick()
        // The backend goes down only after the window is ticked, so only the save request fails.
        backend.down = true

        screen.findViewById<View>(R.id.btnSave).performClick()

        idleUntil { screen.findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        assertFalse(screen.isFinishing)
        // On a failed save, neither the repository's preferences nor the saved flag may change;
        // the flag is stored under the user id followed by recommendationPreferencesSaved.
        assertEquals(UserItemPreferences(), RepositoryProvider.instance.userItemPreferences())
        assertFalse(app.prefs.AppPreferences.userPrefs.getBoolean("${backend.userId("anna@example.com")}recommendationPreferencesSaved", false))
    }
}

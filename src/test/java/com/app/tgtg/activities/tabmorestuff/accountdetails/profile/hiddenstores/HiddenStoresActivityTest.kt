/*
 * Robolectric tests for the hidden stores list: unlocking a store by code through the unlock
 * screen, and removing stores in edit mode. One removal fails while the fake backend is down. Each
 * test signs in and remembers the current user id, because the backend keeps each user's set of
 * unlocked store ids under it. The list is read from the adapter's items, so the assertions
 * compare item ids rather than rows on screen.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.database.RepositoryProvider
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class HiddenStoresActivityTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private lateinit var userId: String

    @Before
    fun signIn() {
        backend.signIn("anna@example.com")
        // The id comes from the repository after signing in, because backend.hiddenStores is keyed
        // by it.
        userId = RepositoryProvider.instance.currentUserId()!!
    }

    /**
     * These item ids are not the store ids: the tests expect store 504 to show as item 1004 and
     * store 501 as item 1001.
     */
    private fun HiddenStoresActivity.shownIds() = adapter.items.map { it.information.itemId }

    @Test
    fun aBadCodeShowsTheErrorAndAGoodOneUnlocksTheStoreWhichTheListThenShows() {
        val screen = Robolectric.buildActivity(HiddenStoresActivity::class.java).setup().get()
        // The list turning visible marks the end of the first load, which must be empty for a
        // fresh user.
        idleUntil { screen.binding.recyclerView.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), screen.shownIds())

        screen.binding.btnAdd.performClick()
        // The unlock screen is started for a result, so its outcome can later be fed back with
        // receiveResult.
        val unlockIntent = shadowOf(screen).nextStartedActivityForResult
        val unlock = Robolectric.buildActivity(UnlockHiddenStoreActivity::class.java, unlockIntent.intent).setup().get()
        unlock.findViewById<EditText>(R.id.etCode).setText("WRONG")
        unlock.findViewById<View>(R.id.btnUnlock).performClick()
        // A wrong code only shows the error and leaves the unlock screen open for another try.
        idleUntil { unlock.findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        unlock.findViewById<EditText>(R.id.etCode).setText("CANTEEN504")
        unlock.findViewById<View>(R.id.btnUnlock).performClick()
        idleUntil { unlock.isFinishing }
        // Only the store named by the good code is stored, and the wrong attempt added nothing.
        assertEquals(setOf("504"), backend.hiddenStores[userId])

        // The list is expected to reload only once the OK result reaches it.
        shadowOf(screen).receiveResult(unlockIntent.intent, Activity.RESULT_OK, null)
        idleUntil { screen.shownIds() == listOf("1004") }
    }

    @Test
    fun removingAStoreRemovesItOnTheBackendAndAFailedRemovalBringsTheListBack() {
        // The set is stored as 504 then 501, while the list is expected as 1001 then 1004. So the
        // check is on the screen's order, not on the set's insertion order.
        backend.hiddenStores[userId] = linkedSetOf("504", "501")
        val screen = Robolectric.buildActivity(HiddenStoresActivity::class.java).setup().get()
        idleUntil { screen.shownIds() == listOf("1001", "1004") }
        // Edit mode reveals the delete icons, and the test waits for the first row's icon before
        // using it.
        screen.binding.tvEdit.performClick()
        idleUntil { screen.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.ivDelete).visibility == View.VISIBLE }

        // With the backend down, the delete fails and the screen is expected to switch to its
        // error view.
        backend.down = true
        screen.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        idleUntil { screen.binding.errorView.visibility == View.VISIBLE }
        backend.down = false
        // After the backend is back, retrying shows both items again, so the failed delete removed
        // nothing.
        screen.binding.btnRetry.performClick()
        idleUntil { screen.shownIds() == listOf("1001", "1004") }

        // The first row is item 1001 of store 501, so removing it leaves only store 504 on the
        // backend.
        screen.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        idleUntil { screen.shownIds() == listOf("1004") }
        assertEquals(setOf("504"), backend.hiddenStores[userId])
    }
}

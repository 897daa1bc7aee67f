/*
 * Tests the filter screen as the main screen opens it. start signs in and follows the launcher's
 * started Intent to a MainActivity. withFilter asks main's navigator to open the filter with
 * FilterRepository's current filter and builds FilterActivity from the for-result Intent. It then
 * lets the caller act and passes the result code and Intent back to main. FilterRepository holds
 * the filter both screens read, so a saved filter appears again on reopening, while back leaves it
 * unchanged. Small extensions read check states and the collection-time label.
 */
package com.app.tgtg.activities.filter

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.database.FilterRepository
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.local.StoreFilter
import com.app.tgtg.signIn
import filter.DietPreference
import filter.FoodCategory
import filter.DietItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {
    @get:Rule
    val local = LocalBackend()
    private lateinit var main: MainActivity

    /** Signs in and starts the app as the launcher does, on to the main screen. */
    private fun start() {
        local.backend.signIn("anna@example.com")
        AppPreferences.setLatLng(55.676, 12.568)
        val next = shadowOf(Launcher.launch()).nextStartedActivity
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Opens the filter from the main screen as its navigator does, and hands its answer back. */
    private fun withFilter(use: (FilterActivity) -> Unit): Int {
        // Opens with the stored filter as its starting state, which is why the second withFilter
        // shows what the first one saved.
        main.navigator.openFilter(FilterRepository.filter)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(654, started.requestCode)
        val filter = Robolectric.buildActivity(FilterActivity::class.java, started.intent).setup().get()
        use(filter)
        // Every caller must close the screen, by saving or by back, before the result code and
        // Intent are read.
        assertTrue(filter.isFinishing)
        val result = shadowOf(filter).resultCode
        // receiveResult finds the pending request through this same Intent, so the result reaches
        // main's result handling.
        shadowOf(main).receiveResult(started.intent, result, shadowOf(filter).resultIntent)
        return result
    }

    /**
     * Returns each row's checkbox state in argument order, so the expected lists line up with the
     * rows passed.
     */
    private fun FilterActivity.checks(vararg rows: DietItemView) = rows.map { it.checkBox.isChecked }
    private fun FilterActivity.hideSoldOut() = findViewById<AppCompatCheckBox>(R.id.cbHideSoldOut)!!
    private fun FilterActivity.collectionTime() = findViewById<TextView>(R.id.collectionTime)!!.text.toString()

    /** Picks the start and then the end of the window in the pickers the screen opens. */
    private fun pick(startHour: Int, endHour: Int) {
        // Each pass takes the newest dialog. Idling the main looper after each confirm lets the
        // screen react before the next getLatestDialog, which must then be the end picker.
        for (hour in listOf(startHour, endHour)) {
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            picker.updateTime(hour, 0)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun savingStoresTheChoicesTheMainScreenAppliesThemAndTheScreenShowsThemAgain() {
        start()
        val result = withFilter {
            // Picking categories clears showAll, as the list checked below shows.
            it.meals.performClick()
            it.groceries.performClick()
            it.vegetarian.performClick()
            it.hideSoldOut().performClick()
            it.findViewById<View>(R.id.collectionTimeFrame)!!.performClick()
            pick(17, 20)
            assertEquals(listOf(false, true, false, true, false), it.checks(it.showAll, it.meals, it.bread, it.groceries, it.other))
            // Hours 17 and 20 with zero minutes are shown in 12-hour form.
            assertEquals("5:00 PM - 8:00 PM", it.collectionTime())
            it.findViewById<View>(R.id.btnPositive)!!.performClick()
        }

        assertEquals(Activity.RESULT_OK, result)
        // The expected value carries the choices made above: the hide-sold-out flag, 17 and 20
        // with zero minutes, meals and groceries, and vegetarian. Equality needs every field to
        // match.
        val stored = StoreFilter(true, 17, 0, 20, 0, mutableSetOf(FoodCategory.MEAL, FoodCategory.GROCERIES), mutableSetOf(DietPreference.VEGETARIAN))
        assertEquals(stored, FilterRepository.filter)
        // After RESULT_OK reaches main, its presenter reports a filter applied.
        assertTrue(main.presenter.isFilterApplied())
        withFilter {
            assertEquals(listOf(false, true, false, true, false), it.checks(it.showAll, it.meals, it.bread, it.groceries, it.other))
            assertEquals(listOf(false, true, false), it.checks(it.none, it.vegetarian, it.vegan))
            assertTrue(it.hideSoldOut().isChecked)
            assertEquals("5:00 PM - 8:00 PM", it.collectionTime())
            // Back closes without saving, so the stored filter stays as the first pass left it.
            it.onBackPressed()
        }
    }

    @Test
    fun clearAllResetsTheChoicesAndBackKeepsTheStoredFilter() {
        start()
        val stored = StoreFilter(true, 9, 30, 12, 0, mutableSetOf(FoodCategory.BAKED_GOODS), mutableSetOf(DietPreference.VEGAN))
        // Saved before the screen opens, so it is the screen's starting state.
        FilterRepository.save(stored)

        val result = withFilter {
            assertEquals(listOf(false, false, true), it.checks(it.showAll, it.meals, it.bread))
            // Clearing resets only the screen: show-all and no-diet are checked, the time reads
            // all day, and its clear button is hidden.
            it.findViewById<View>(R.id.clearButton)!!.performClick()
            assertFalse(it.hideSoldOut().isChecked)
            assertEquals(listOf(true, false, false, false, false), it.checks(it.showAll, it.meals, it.bread, it.groceries, it.other))
            assertEquals(listOf(true, false, false), it.checks(it.none, it.vegetarian, it.vegan))
            assertEquals("All day", it.collectionTime())
            assertEquals(View.GONE, it.findViewById<View>(R.id.clearCollectionTime)!!.visibility)
            it.onBackPressed()
        }

        // Back after clearing gives RESULT_CANCELED and the stored filter is unchanged. The
        // presenter still reports no filter applied, since no RESULT_OK reached it in this test.
        assertEquals(Activity.RESULT_CANCELED, result)
        assertEquals(stored, FilterRepository.filter)
        assertFalse(main.presenter.isFilterApplied())
    }
}

/*
 * Checks how the picker's search field and bottom sheet respond to focus. Focusing the field
 * expands the sheet and shows the hint and the results list. Clearing the focus hides the hint.
 */
package locationpicker

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchFocusTest {
    @get:Rule
    val local = LocalBackend()

    @Test
    fun focusingTheSearchOpensTheSheetWithItsHintAndLeavingItHidesTheHint() {
        // The activity is built with no intent and no sign-in; the picker fragment is its only
        // fragment.
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        val fragment = picker.supportFragmentManager.fragments.single() as LocationPickerFragment
        val search = picker.findViewById<EditText>(R.id.searchField)!!
        val hint = picker.findViewById<View>(R.id.tvHintText)!!

        search.requestFocus()
        // Runs the work queued by the focus change before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, fragment.sheetBehavior.state)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.searchResultsList)!!.visibility)

        search.clearFocus()
        // No looper idle is needed here, so the hint is hidden within clearFocus itself.
        assertEquals(View.GONE, hint.visibility)
    }
}

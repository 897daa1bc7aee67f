/*
 * Links bottom-sheet state to the dialog. Reaching STATE_HIDDEN cancels the ShareSelectorDialog,
 * which fires its cancel listener, and slide offsets are ignored.
 */
package app.customview

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
    val sheet: ShareSelectorDialog,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.cancel()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

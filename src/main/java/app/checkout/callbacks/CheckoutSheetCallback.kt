package app.checkout.callbacks

import android.view.View
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The checkout sheet dragged away (hidden) closes, as back on the first steps does. */
class CheckoutSheetCallback(private val fragment: EmbeddedCheckoutFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

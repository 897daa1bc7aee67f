// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/bcmc/BcmcFocusListener compiles against.
package app.locationpicker

import android.view.View
import androidx.fragment.app.Fragment

class LocationPickerFragment : Fragment() {
    companion object {
        const val CLASS_MARKER = 0
    }

    fun onSearchFocused() {}

    fun findCachedView(id: Int): View? = view?.findViewById(id)
}

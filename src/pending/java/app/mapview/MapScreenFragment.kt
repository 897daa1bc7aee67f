// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/blik/BlikCallbackHub compiles against.
package app.mapview

import androidx.fragment.app.Fragment

class MapScreenFragment : Fragment() {
    companion object {
        @JvmStatic
        fun onCameraMoved(fragment: MapScreenFragment) {}
    }
}

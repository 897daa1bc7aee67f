package discoversheet

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The Discover sheet: its views that the opening animation measures and fades.
 */
class DiscoverSheetFragment : Fragment() {
    @JvmField
    var binding: Binding? = null

    class Binding(
        @JvmField val fadeView: View, @JvmField val sheetContainer: View, @JvmField val handleView: View,
        @JvmField val headerView: View, @JvmField val chipsView: View,
    )
}

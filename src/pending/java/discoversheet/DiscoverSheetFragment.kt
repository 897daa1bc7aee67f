// Placeholder until the issue that owns it: the plainest form that locationpicker/DelayedActionRunnable compiles against.
package discoversheet

import android.view.View
import androidx.fragment.app.Fragment

class DiscoverSheetFragment : Fragment() {
    @JvmField
    var binding: Binding? = null

    class Binding(
        @JvmField val fadeView: View, @JvmField val sheetContainer: View, @JvmField val handleView: View,
        @JvmField val headerView: View, @JvmField val chipsView: View,
    )
}

// Placeholder until the issue that owns it: the plainest form that locationpicker/ActionConsumer compiles against.
package locationpicker

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LocationPickerFragment : Fragment() {
    lateinit var sheetBehavior: BottomSheetBehavior<View>

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}

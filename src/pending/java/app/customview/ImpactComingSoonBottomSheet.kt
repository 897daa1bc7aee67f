// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/IndexedClickListener (its last kind) compiles against.
package app.customview

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

class ImpactComingSoonBottomSheet(val activity: Activity) : BottomSheetDialog(activity) {
    val binding = Binding(ImageView(activity), TextView(activity), LinearLayout(activity))

    class Binding(val ivThumbsUp: ImageView, val tvThumbsUp: TextView, val llThumbsUp: LinearLayout)

    fun applySelectedStyle(icon: ImageView, label: TextView, container: LinearLayout) {
    }
}

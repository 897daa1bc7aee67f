/*
 * Insets only the end items of a horizontal list, so that the first item starts and the last item
 * ends at half the screen width left over beside a 336 dp item. All other items get no offset.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DeviceInfo

class HorizontalSpacingDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        //Initialise here
        outRect.set(0, 0, 0, 0)

        //Grab relevant values for calculations
        val itemsCount = state.itemCount
        // Views with no adapter position, such as ones being removed, return here with the zero
        // rect set above.
        val itemPosition = parent.getChildAdapterPosition(view).also { if (it == RecyclerView.NO_POSITION) { return } }

        //Calculate spacing
        val size: Int = DeviceInfo.dpToPx(336)
        val width = context.getResources().getDisplayMetrics().widthPixels
        val heightFinal = size
        // If the item is 1008 px wide on a 1080 px screen, the spacing is 36 px per side.
        val horizontalSpacing = (width - heightFinal) / 2
        // Position 0 is matched first, so a list with one item gets spacing on both sides.
        when (itemPosition) {
            0 -> when {
                itemsCount == 1 -> outRect.set(horizontalSpacing, 0, horizontalSpacing, 0)
                else -> outRect.set(horizontalSpacing, 0, 0, 0)
            }
            itemsCount - 1 -> outRect.set(0, 0, horizontalSpacing, 0)
            else -> outRect.set(0, 0, 0, 0)
        }
    }
}

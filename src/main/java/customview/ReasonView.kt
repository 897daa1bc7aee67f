package customview

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.util.toPx
import com.app.tgtg.R

/** One reason the rating sheet offers; a tap ticks it or unticks it (shown as selected). */
class ReasonView(context: Context, val reason: Reason) : AppCompatTextView(context) {
    /** A reason: the id sent with the rating, and the title shown. */
    class Reason(@JvmField val id: String, val title: String)

    var checked: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    init {
        text = reason.title
        setBackgroundResource(R.drawable.order_rating_card_states)
        setPadding(16.toPx(), 8.toPx(), 16.toPx(), 8.toPx())
    }
}

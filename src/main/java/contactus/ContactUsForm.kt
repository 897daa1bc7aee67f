/*
 * Builds a vertical LinearLayout that holds one HelperBox. The box stacks a title and a
 * description TextView and starts hidden. Callers set both texts by string resource id, then call
 * show.
 */
package contactus

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The contact form's helper box, which app.obnedor.callbacks.ViewActionRunnable kind 6 fills with the general texts and shows. */
class ContactUsForm(context: Context) : LinearLayout(context) {
    @JvmField
    val helperBox = HelperBox(context)

    init {
        orientation = VERTICAL
        addView(helperBox)
    }

    class HelperBox(context: Context) : LinearLayout(context) {
        val title = TextView(context)
        val description = TextView(context)

        init {
            orientation = VERTICAL
            // GONE takes no room in the layout, so an unfilled box leaves no gap until show makes
            // it VISIBLE.
            visibility = View.GONE
            addView(title)
            addView(description)
        }

        /**
         * The text is a string resource id passed to TextView.setText(int), not a number to
         * display.
         */
        fun setHelperBoxTitle(text: Int) = title.setText(text)

        fun setHelperBoxDescription(text: Int) = description.setText(text)

        fun show() {
            visibility = View.VISIBLE
        }
    }
}

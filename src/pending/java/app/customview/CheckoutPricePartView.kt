// Placeholder until the checkout sheet issue brings app/customview/CheckoutPricePartView.kt: the
// plainest form of one price row (a label and its amount) that the order screen adds.
package app.customview

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class CheckoutPricePartView @JvmOverloads constructor(
    context: Context,
    label: String,
    value: String,
    isEmphasized: Boolean = false,
) : LinearLayout(context) {
    init {
        addView(TextView(context).apply { text = label }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply { text = value })
    }
}

/*
 * Builds one label-and-amount row of a checkout price breakdown. It inflates its layout into
 * itself and gives both texts the same appearance, either emphasized or plain.
 */
package app.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R

/**
 * Lint's ViewConstructor warning is suppressed because label and value are required constructor
 * arguments, so this view is created in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class CheckoutPricePartView @JvmOverloads constructor(
    context: Context,
    label: String,
    value: String,
    isEmphasized: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    null,
    defStyleAttr
) {

    init {
        inflate(context, R.layout.checkout_price_part_view, this)

        val textAppearanceResId = if (isEmphasized) {
            R.style.body_medium_black
        } else {
            R.style.body_small_medium_gray
        }
        findViewById<TextView>(R.id.tvLabel).apply {
            TextViewCompat.setTextAppearance(this, textAppearanceResId)
            text = label
        }
        findViewById<TextView>(R.id.tvAmount).apply {
            TextViewCompat.setTextAppearance(this, textAppearanceResId)
            text = value
        }
    }
}

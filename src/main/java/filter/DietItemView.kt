package filter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * One row of the filter screen: its icon (none for -1), its name and a check box that only shows
 * the state; the row itself takes the taps.
 */
@SuppressLint("ViewConstructor")
open class DietItemView(context: Context, title: Int, icon: Int, checked: Boolean) : LinearLayout(context) {
    @JvmField
    val checkBox = AppCompatCheckBox(context).apply { isClickable = false }

    init {
        gravity = Gravity.CENTER_VERTICAL
        if (icon != -1) addView(ImageView(context).apply { setImageResource(icon) })
        addView(TextView(context).apply { setText(title) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkBox)
        setChecked(checked)
        isClickable = true
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }
}

/*
 * A selectable row that shows one formatted distance, with a toggle-style background instead of a
 * radio circle. The row itself takes clicks, and setChecked changes the radio state together with
 * the label's color and font.
 */
package app.customview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.app.tgtg.R
import databinding.LocationpickerDistanceItemBinding

@SuppressLint("ViewConstructor")
internal class DistanceItemView(
    context: Context,
    val distance: Double
) : LinearLayout(context) {

    /**
     * Inflated with attachment to this layout, so the binding's views become children of this row.
     */
    var binding = LocationpickerDistanceItemBinding.inflate(
        LayoutInflater.from(context), this, true)

    /**
     * Both fonts are loaded once per row, so setChecked can swap them without another lookup.
     */
    val regularFont = ResourcesCompat.getFont(
        context, R.font.open_sans_regular)

    val boldFont = ResourcesCompat.getFont(
        context, R.font.open_sans_bold)

    init {
        binding.distanceRadio.apply {
            setButtonDrawable(null)
            background =
                context.getDrawable(R.drawable.order_rating_tag_toggle)
            // The radio ignores taps, so clicks land on the row itself, which is made clickable
            // below.
            isClickable = false
        }

        binding.distanceLabel.apply {
            text = app.format.DistanceFormatter.format(
                distance)
        }

        isClickable = true
    }


    fun setChecked(
        v: Boolean
    ) {
        binding.distanceRadio.isChecked = v

        // Checked rows get the dark brand green in bold; unchecked rows get black in regular.
        when (v) {
            true ->  {
                binding.distanceLabel.apply {
                    setTextColor(
                        resources.getColor(
                            R.color.brand_green_dark
                    ))
                    typeface = boldFont
                }
            }
            else ->  {
                binding.distanceLabel.apply {
                    setTextColor(resources
                        .getColor(android.R.color.black))
                    typeface = regularFont
                }
            }
        }
    }
}

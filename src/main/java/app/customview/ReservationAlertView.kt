/*
 * Linear layout that inflates its item layout into itself and fills the icon, title and
 * description once at construction. Changing the icon, title or description properties later does
 * not update the views.
 */
package app.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.app.tgtg.databinding.ItemReservationAlertViewLayoutBinding

class ReservationAlertView(context: Context, header: Int, title: String?, description: String?, var badgeIndex: Int?) : LinearLayout(context) {

    var icon: Int? = header

    var title: String? = title

    var description: String? = description

    init {
        val binding = ItemReservationAlertViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.iconView.setImageResource(header)
        binding.titleView.text = title
        binding.descriptionView.text= description

        // Only a badgeIndex of exactly 0 hides the badge; null or any other value leaves it
        // showing.
        if(badgeIndex ==0)
            binding.badgeView.visibility=View.GONE
    }


}

package app.impact

import android.view.View
import app.customview.ImpactComingSoonBottomSheet
import app.menu.DismissImpactListener
import app.menu.MoreStuffFragment
import databinding.MoreStuffBinding

/**
 * Click listener of several screens: kind picks the branch, and target must have the type that
 * branch casts to.
 */
class SeeImpactListener(val target: Any, val binding: MoreStuffBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // See your impact on the More tab: the impact sheet, after which the entry is shown
            // again only while the prompt is unanswered
            1 -> ImpactComingSoonBottomSheet((target as MoreStuffFragment).requireActivity()).apply {
                setOnDismissListener(DismissImpactListener(this@SeeImpactListener.binding))
                show()
            }
        }
    }
}

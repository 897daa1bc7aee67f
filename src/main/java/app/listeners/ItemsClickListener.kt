package app.listeners

import android.view.View
import app.menu.MoreStuffFragment
import com.app.tgtg.activities.main.MainActivity

/**
 * Click listener of several screens: kind picks the branch, and target must have the type that
 * branch casts to.
 */
class ItemsClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Receipts on the More tab: the list of past orders
            1 -> ((target as MoreStuffFragment).activity as? MainActivity)?.navigator?.openInactiveOrderList()
        }
    }
}

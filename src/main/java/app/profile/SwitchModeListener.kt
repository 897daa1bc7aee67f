package app.profile

import android.content.Intent
import android.view.View
import app.menu.MoreStuffFragment
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity

/**
 * Click listener of several screens: kind picks the branch, and target must have the type that
 * branch casts to.
 */
class SwitchModeListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Profile on the More tab
            3 -> {
                val activity = (target as MoreStuffFragment).requireActivity()
                activity.startActivity(Intent(activity, ProfileActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        }
    }
}

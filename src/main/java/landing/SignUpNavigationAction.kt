/*
 * Opens the sign-up options screen with a right-to-left slide.
 */
package landing

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.access.SignUpOptionsActivity

class SignUpNavigationAction(val fragment: LandingFragment) : () -> Unit {
    override fun invoke() {

    // requireActivity throws if the fragment is not attached.
    val activity = fragment.requireActivity()
    activity.startActivity(Intent(activity, SignUpOptionsActivity::class.java))
    // This must follow startActivity to animate that transition.
    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
}
}

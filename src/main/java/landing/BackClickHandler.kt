package landing

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity

/** Back buttons of several screens: kind picks the screen target must be. */
class BackClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            8 -> (target as PrivacyActionActivity).onBackPressed()
        }
    }
}

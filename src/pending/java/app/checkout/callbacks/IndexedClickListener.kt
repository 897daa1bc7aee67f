// Temporary stand-in (drop at merge: issue 13 brings the real class from src/main/java): type 4,
// the privacy screen's back button, as PrivacyActivity uses it.
package app.checkout.callbacks

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

class IndexedClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 4) (target as PrivacyActivity).onBackPressed()
    }
}

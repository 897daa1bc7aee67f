// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package privacy

import android.widget.PopupWindow
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity

class EmailPopupDismissListener(val activity: PrivacyActionActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}

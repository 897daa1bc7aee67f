package privacy

import android.widget.PopupWindow
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import util.hideSoftKeyboard

/** The e-mail popup closed: the keyboard it opened goes too. */
class EmailPopupDismissListener(val activity: PrivacyActionActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() = activity.hideSoftKeyboard()
}

// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package privacy

import android.view.View
import androidx.core.util.Consumer
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity

class EmailConfirmClickAction(
    val activity: PrivacyActionActivity,
    val emailInput: EditText,
    val onConfirmed: EmailConfirmedAction,
    val errorText: TextView,
    val window: PopupWindow,
) : Consumer<View> {
    override fun accept(view: View) {
    }
}

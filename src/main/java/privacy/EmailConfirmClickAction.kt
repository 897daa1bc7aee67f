package privacy

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.util.Consumer
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import util.isInvalidEmail

/** The e-mail popup's confirm button: a valid address closes the popup and is used, else the error shows. */
class EmailConfirmClickAction(
    val activity: PrivacyActionActivity,
    val emailInput: EditText,
    val onConfirmed: EmailConfirmedAction,
    val errorText: TextView,
    val window: PopupWindow,
) : Consumer<View> {
    override fun accept(view: View) {
        val email = emailInput.text.toString().trim()
        if (email.isInvalidEmail()) {
            errorText.visibility = View.VISIBLE
        } else {
            window.dismiss()
            onConfirmed(activity, email)
        }
    }
}

package app.popup

import android.app.Activity
import android.widget.PopupWindow
import app.contactus.ContactUsResult
import app.customview.ConfirmPopupBuilder
import com.app.tgtg.R

/** Tells the user what follows a choice that was sent; [onDismiss] runs however it is closed. */
class PostSendPopup(private val activity: Activity) {
    var onDismiss: (() -> Unit)? = null

    fun show(type: ContactUsResult.Type, dismissible: Boolean): PopupWindow? {
        val refunded = type == ContactUsResult.Type.REFUNDED
        return ConfirmPopupBuilder(activity).apply {
            setTitleRes(if (refunded) R.string.post_send_refunded_title else R.string.post_send_email_confirmed_title)
            setDescriptionRes(if (refunded) R.string.post_send_refunded_description else R.string.post_send_email_confirmed_description)
            setPositiveTextRes(R.string.allergens_popup_positive_button)
            this.dismissible = dismissible
            // A dismissible popup reports its closing as a cancel, any other as a dismiss.
            setOnCancelListener { onDismiss?.invoke() }
            setOnDismissListener { onDismiss?.invoke() }
        }.show()
    }
}

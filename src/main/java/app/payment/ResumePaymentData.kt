package app.payment

import android.content.Intent
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.payment.PaymentMethods

/** A payment left for a third party (a redirect), saved so it can be resumed on return. */
class ResumePaymentData(
    @JvmField val timestamp: Long,
    val selectedPaymentMethod: PaymentMethods,
    val orderId: String,
    @JvmField val paymentId: String,
    val isDonation: Boolean,
    val returnUrl: String,
    val itemId: String,
    val hasBeenRedirected: Boolean,
    // What the item screen reopens the payment sheet with; the preferences keep none of these, so
    // a resumed payment gets these defaults.
    val activityTheme: Int = 0,
    val clientToken: String = "",
    val paymentAmount: String = "",
    val isItemViewParent: Boolean = true,
    val tappedButtonId: String? = null,
) {
    companion object {
        /**
         * A redirect's return (adyencheckout://...) that opens the item screen anew, the app having
         * been left for the redirect, resumes the stored payment on the screen of its item.
         */
        @JvmStatic
        fun resumeOnReturn(intent: Intent) {
            if (intent.data?.scheme != "adyencheckout" || intent.hasExtra("item_id")) return
            val data = AppPreferences.getResumePaymentData()
            if (data.hasBeenRedirected && data.itemId.isNotEmpty()) {
                intent.putExtra("item_id", data.itemId).putExtra("resumePaymentFlow", true)
            }
        }
    }
}

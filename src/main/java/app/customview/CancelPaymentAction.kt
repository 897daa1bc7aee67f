/*
 * Cancels a pending third-party payment from the waiting dialog. It notifies the dialog's
 * listener, or else the hosting activity, then logs the event with the order id and dismisses the
 * dialog. Nothing happens if the fragment has no dialog.
 */
package app.customview

import android.os.Handler
import android.os.Looper
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity

class CancelPaymentAction(
    private val fragment: WaitForThirdPartyDialog,
    private val orderId: String?
) :
    () -> Unit {
    override fun invoke() {
        val dialog = fragment.dialog
        dialog?.run {
            // run returns Unit, never null, so the activity fallback after ?: runs only when no
            // listener is set. Activities other than the two handled get nothing.
            fragment.listener?.run {
                onCancelled(orderId)
            } ?: when (val act = fragment.activity) {
                is ItemViewActivity -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        act.onUiAction()
                    }, 500)
                }
                is DonationActivity -> {
                    Handler().postDelayed({
                        act.onUiAction()
                    }, 500)
                }
                else -> null
            }
            Analytics.trackEvent(AnalyticsScreen.ACTION_CANCEL_THIRDPARTY_PAYMENT, "Order_Id", orderId.orEmpty())
            dismiss()
        }
    }
}

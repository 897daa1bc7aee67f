package app.paymentdetail.injection

import android.view.View
import android.view.ViewTreeObserver
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity

/**
 * The layout listener IssuerListObserver's payment kind adds to the row of more than three accepted
 * payment badges. Nothing builds that kind, so no screen reaches it, and it changes nothing.
 */
class AcceptedTypesLayoutListener(view: View, activity: PaymentDetailActivity, paymentMethods: List<*>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}

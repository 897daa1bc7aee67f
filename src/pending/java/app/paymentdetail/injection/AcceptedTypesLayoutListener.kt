// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package app.paymentdetail.injection

import android.view.View
import android.view.ViewTreeObserver
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity

class AcceptedTypesLayoutListener(view: View, activity: PaymentDetailActivity, paymentMethods: List<*>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}

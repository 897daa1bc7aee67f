// Placeholder until the issue that owns it: the plainest form that AppComponent and app/checkout/callbacks/ScreenObserver
// compile against.
package app.checkout.callbacks

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload

open class FragmentCallbacks : HiltBottomSheetFragment() {
    companion object {
        const val TAG = 0
    }

    lateinit var viewModel: PaymentViewModel
    var authorizationPayload: AuthorizationPayload? = null

    fun submitPayment() {}
}

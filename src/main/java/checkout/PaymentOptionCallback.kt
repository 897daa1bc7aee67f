package checkout

import androidx.core.util.Consumer
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.model.remote.payment.PaymentMethods

/** The method picked from the checkout's payment options: remembered, then paid with. */
class PaymentOptionCallback(private val fragment: EmbeddedCheckoutFragment) : Consumer<PaymentMethods> {
    override fun accept(method: PaymentMethods) {
        fragment.viewModel.setSelectedPaymentMethod(method)
        fragment.startPayment(method)
    }
}

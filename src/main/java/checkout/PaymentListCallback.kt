package checkout

import androidx.core.util.Consumer
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment

/** A saved method to take out of the checkout's payment options, by its list position. */
class PaymentListCallback(private val fragment: EmbeddedCheckoutFragment) : Consumer<Int> {
    override fun accept(position: Int) {
        val method = fragment.adapter?.items?.getOrNull(position)?.paymentMethods ?: return
        fragment.viewModel.deletePaymentMethod(method, position)
    }
}

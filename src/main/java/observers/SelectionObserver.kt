package observers

import androidx.lifecycle.Observer
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment

/**
 * Kind 1: the checkout's order is reserved. With the default method chosen (true) the payment
 * starts with it; otherwise the sheet moves on to the list of payment options.
 */
class SelectionObserver(private val fragment: EmbeddedCheckoutFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(payWithDefault: Boolean) {
        val method = fragment.viewModel.defaultPaymentMethod
        if (payWithDefault && method != null) {
            fragment.startPayment(method)
        } else {
            fragment.goToStep(2)
        }
    }
}

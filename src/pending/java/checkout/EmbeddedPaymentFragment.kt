// Placeholder until the issue that owns it (the payment sheet): the plainest form that the item screen compiles
// against; the payment sheet's callbacks (app/checkout/callbacks) take it as their FragmentCallbacks.
package checkout

import android.content.Intent
import app.checkout.callbacks.FragmentCallbacks
import com.braintreepayments.api.BraintreeClient

class EmbeddedPaymentFragment : FragmentCallbacks() {
    var braintreeClient: BraintreeClient? = null

    fun onRedirectReturned() {}

    fun redirectComponent(): RedirectComponent? = null

    fun onPaymentResult(resultCode: Int, data: Intent?) {}

    class RedirectComponent {
        fun handleIntent(intent: Intent) {}
    }

    companion object {
        fun newInstance(
            activityTheme: Int, clientToken: String, paymentAmount: String, resumed: Boolean,
            isItemViewParent: Boolean, tappedButtonId: String?, itemId: String?
        ) = EmbeddedPaymentFragment()
    }
}


package app.checkout.callbacks

/**
 * An answer to "use biometrics?" after a saved card's nonce came back: either way the payment goes
 * on with the nonce; yes also remembers the payment method.
 */
class EnableBiometricsAction(val fragment: EmbeddedPaymentFragment, val idNonce: String) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.rememberPayment = true
        fragment.authorizePayment(idNonce)
    }
}

class SkipBiometricsAction(val fragment: EmbeddedPaymentFragment, val idNonce: String) : Function0<Unit> {
    override fun invoke() = fragment.authorizePayment(idNonce)
}

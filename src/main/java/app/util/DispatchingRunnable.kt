package app.util

import app.checkout.callbacks.EmbeddedPaymentFragment

/** Runs a deferred step of the payment sheet; kind 2 ends a payment whose redirect failed. */
class DispatchingRunnable(val target: EmbeddedPaymentFragment, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) target.onPaymentFailed()
    }
}

// Placeholder until the issue that owns it (the payment sheet): the plainest form that the item screen compiles against.
package app.checkout.callbacks

class ThreeDSecureCallbacks(val fragment: FragmentCallbacks) {
    fun b(result: Any?, error: Exception?) {}
}

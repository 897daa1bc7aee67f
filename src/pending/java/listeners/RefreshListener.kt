// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/PaymentRefreshCallbacks compiles against.
package listeners

fun interface RefreshListener {
    fun onRefreshRequested()
}

// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/PaymentRefreshCallbacks compiles against.
package completion

fun interface ErrorCallback {
    fun onResult(error: Exception?)
}

// Stand-in for a library's completion callback (not served), under the name the code uses: it is
// told of the end of an operation, with its error or null; PaymentRefreshCallbacks completes a
// play-services task from it.
package completion

fun interface ErrorCallback {
    fun onResult(error: Exception?)
}

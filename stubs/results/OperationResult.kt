// Stand-in for the result a library's operation completes its task with (not served), under the
// name the code uses (PaymentRefreshCallbacks.onResult).
package results

class OperationResult

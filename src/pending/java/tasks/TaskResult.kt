// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/PaymentRefreshCallbacks compiles against.
package tasks

import results.OperationResult

class TaskResult {
    fun setException(error: Exception) {}
    fun setResult(result: OperationResult) {}
}

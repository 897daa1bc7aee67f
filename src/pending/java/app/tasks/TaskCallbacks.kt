// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/bcmc/BcmcCallbackHub and com/adyen/checkout/blik/BlikCallbackHub compiles against.
package app.tasks

class TaskCallbacks {
    fun interface ResultListener {
        fun onFailure(error: Exception)
    }

    fun interface FailureListener {
        fun onFailure(error: Exception)
    }
}

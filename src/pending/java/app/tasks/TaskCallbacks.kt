// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/bcmc/BcmcCallbackHub compiles against.
package app.tasks

class TaskCallbacks {
    fun interface ResultListener {
        fun onFailure(error: Exception)
    }
}

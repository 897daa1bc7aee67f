// Stand-in for the Facebook SDK's on-device model manager (not served): no model is ever downloaded
// here, so there is no prediction.
package model

object ModelRunner {
    @JvmStatic
    fun predict(task: Int, dense: Array<FloatArray>, texts: Array<String>): Array<String?>? = null
}

// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package app.customview

import android.app.Activity

class SnackbarBuilder(activity: Activity) {
    @JvmField
    var lifecycleOwner: Activity? = null

    fun setMessage(messageRes: Int) {}

    fun show() {}
}

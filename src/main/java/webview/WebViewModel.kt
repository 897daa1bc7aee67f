package webview

import androidx.lifecycle.e0

/**
 * Plain fields read and written directly through JvmField; progress starts at 0.
 */
class WebViewModel : e0() {

    @JvmField
    var url: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var progress: Int = 0
}

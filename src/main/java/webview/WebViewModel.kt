/*
 * Holds the page URL, title and load progress for the web view screen across configuration
 * changes.
 */
package webview

import androidx.lifecycle.ViewModel

class WebViewModel : ViewModel() {

    @JvmField
    var url: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var progress: Int = 0
}

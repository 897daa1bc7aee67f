// Placeholder until the issue that owns it (the web views): the plainest form that the checkout's
// terms links and app/checkout/callbacks/MultiActionClickListener compile against.
package navigation

import android.app.Activity

object WebViewNavigator {
    fun openWebView(activity: Activity, screenName: String, url: String?, titleRes: Int) {
    }
}

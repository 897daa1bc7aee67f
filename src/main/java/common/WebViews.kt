package common

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import com.app.tgtg.R
import com.app.tgtg.activities.webview.WebViewActivity

/**
 * Opens pages in the app's own web view screen.
 */
object WebViews {
    /** Opens the url in the web view screen under the given title; screen names what it shows. */
    @JvmStatic
    fun openInWebView(activity: Activity, screen: String, url: String?, @StringRes title: Int) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra(WebViewActivity.EXTRA_SCREEN, screen)
                .putExtra(WebViewActivity.EXTRA_URL, url)
                .putExtra(WebViewActivity.EXTRA_TITLE, title)
        )
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}

/*
 * Decides for each URL whether the web view loads it. A partnerlogin host goes to an ACTION_VIEW
 * intent, other domains go through ExternalLinks unless a one-time allowance is set, and
 * everything else loads in place.
 */
package webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.tgtg.activities.webview.WebViewActivity
import app.analytics.ExternalLinks

class UrlOverrideClient(val activity: WebViewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)

        return if (uri.host == "partnerlogin"){
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            activity.startActivity(intent)
            true
        } else if (!activity.allowExternalLoad && uri.host != null && uri.host!!.substringBeforeLast('.').substringAfterLast('.') != "shopsaver") {
            // Hosts outside the app's own domain (shopsaver and its subdomains) are opened outside the web view
            ExternalLinks.openUrl(activity, url)
            true
        } else {
            // Every in-place load clears allowExternalLoad, so the allowance covers a single load.
            activity.allowExternalLoad = false
            false
        }

    }
}

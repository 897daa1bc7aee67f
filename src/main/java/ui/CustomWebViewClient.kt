package ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebViewClient
import com.app.tgtg.customview.WebView

/**
 * The app's web view client: shows the web view's progress view while a page loads, and answers a
 * tel: link with the support popup that offers the number.
 */
class CustomWebViewClient(private val webView: WebView) : WebViewClient() {
    override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) {
        webView.progressView?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: android.webkit.WebView, url: String?) {
        webView.progressView?.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
        if (!url.startsWith("tel:")) return false
        WebView.showSupportPopup(webView, url.removePrefix("tel:"))
        return true
    }
}

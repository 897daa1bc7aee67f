/*
 * A WebView that turns on DOM storage, JavaScript, file access and wide-viewport layout at
 * construction and routes page events to CustomWebViewClient. Its static helper builds a confirm
 * popup from the view's activity and shows it only when that activity is set and not finishing.
 */
package com.app.tgtg.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.app.tgtg.R
import app.customview.ConfirmPopupBuilder
import ui.CustomWebViewClient

class WebView(context: Context?, attrs: AttributeSet?) : android.webkit.WebView(context!!, attrs) {

    /**
     * Both fields are set by callers. If activity stays null, showSupportPopup builds the popup
     * but never shows it.
     */
    var activity: Activity? = null
    var progressView: TGTGLoadingView? = null

    init {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        webViewClient = CustomWebViewClient(this)
    }

    companion object {
        @JvmStatic
        fun showSupportPopup(view: WebView, callbackNumber: String?) {
            val builder = ConfirmPopupBuilder(view.activity)
            builder.setTitleRes(R.string.mystore_support_popup_header)
            builder.descriptionText =
                view.resources.getString(R.string.mystore_support_popup_content).format(
                    callbackNumber
                )
            builder.iconRes = R.drawable.ic_call_24px
            view.activity?.let {
                if (!it.isFinishing)
                    builder.show()
            }
        }
    }
}

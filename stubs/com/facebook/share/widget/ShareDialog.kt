// Stands in for the Facebook Share SDK's ShareDialog (not served): there is no Facebook app to
// share to, so showing it does nothing and no result is ever reported.
package com.facebook.share.widget

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.model.ShareLinkContent

class ShareDialog(val activity: Activity) {
    fun show(content: ShareLinkContent) {
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<*>) {
    }
}

// Placeholder until the issue that owns it: the plainest form that AppComponent and
// app/checkout/callbacks/MultiActionClickListener (kind 3) compile against.
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.Analytics
import com.facebook.CallbackManager

class PurchaseSuccessViewModel(savedStateHandle: SavedStateHandle, analytics: Analytics) : ViewModel() {
    class ShareData(val context: Context)

    var shareData: ShareData? = null
    var callbackManager: CallbackManager? = null
    val sharingInProgress = MutableLiveData<Boolean>()
    val sharingStarted = MutableLiveData<Boolean>()
    val shareIntent = MutableLiveData<Intent>()

    fun shareUrl(): String? = null

    fun trackShare(channel: String) {}

    fun ShareToSnapchat() {}
}

package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import com.facebook.CallbackManager
import share.ShareManager
import share.ShareType

/** The purchase success screen's state: the order's extras (RECEIPT_ID, DESTINATIONS, QUANTITY, SHARING_URL) and its shares. */
class PurchaseSuccessViewModel(val savedStateHandle: SavedStateHandle, private val tracker: Analytics) : ViewModel() {
    class ShareData(val context: Context)

    var shareData: ShareData? = null
    var shareManager: ShareManager? = null
    var callbackManager: CallbackManager? = null
    @JvmField val sharingInProgress = MutableLiveData<Boolean>()
    @JvmField val sharingStarted = MutableLiveData<Boolean>()
    /** A share to start; the screen starts it. */
    val shareIntent = MutableLiveData<Intent>()
    /** Whether the share buttons take taps again. */
    val shareLiveData = MutableLiveData<Boolean>()

    /** The screens to walk after this one; none when the order names none. */
    val destinations: ArrayList<String>
        get() = savedStateHandle.get<ArrayList<String>>("DESTINATIONS") ?: ArrayList()

    fun shareUrl(): String? = savedStateHandle.get<String>("SHARING_URL")

    fun share(type: ShareType) {
        sharingStarted.value = true
        shareIntent.value = shareManager?.shareIntent(type, shareUrl())
        sharingInProgress.value = false
        shareLiveData.value = true
        trackShare(type.name)
    }

    fun trackShare(channel: String) = tracker.trackEvent(AnalyticsScreen.SCREEN_PURCHASE_CELEBRATION, "share", channel)

    fun shareToSnapchat() = shareIntent.postValue(shareManager?.shareIntent(ShareType.SNAPCHAT, shareUrl()))
}

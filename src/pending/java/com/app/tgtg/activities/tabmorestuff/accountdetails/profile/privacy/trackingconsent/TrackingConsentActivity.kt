// Placeholder until the issue that owns it: the plainest form that AppComponent, landing/ClickHandler,
// app/menu/ClickListener and app/checkout/callbacks/{IndexedClickListener,MultiActionClickListener} (kind 5)
// compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.appcompat.app.AppCompatActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model.TrackingConsentCategory

class TrackingConsentActivity : AppCompatActivity() {
    fun openCategory(category: TrackingConsentCategory) {
    }

    fun getViewModel() = ConsentModel()

    class ConsentModel {
        fun setConsent(consent: Boolean) {}
    }

    fun viewModel() = ConsentActions()

    fun onConsentUpdated() {}

    fun closeConsentScreen() {}

    class ConsentActions {
        fun setTrackingEnabled(enabled: Boolean) {}
        fun setConsentHandled(handled: Boolean) {}
        fun storeConsent() {}
        fun updateTrackingServices() {}
        fun shouldApplyConsent() = false
        fun applyConsent() {}
        fun acceptAll() {}
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

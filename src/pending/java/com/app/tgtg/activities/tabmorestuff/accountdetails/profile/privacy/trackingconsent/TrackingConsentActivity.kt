// Placeholder until the issue that owns it: the plainest form that AppComponent and
// landing/ClickHandler and app/menu/ClickListener compile against.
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

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

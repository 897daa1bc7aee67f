// Placeholder until the issue that owns it: the plainest form that AppComponent and
// landing/ClickHandler compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.appcompat.app.AppCompatActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model.TrackingConsentCategory

class TrackingConsentActivity : AppCompatActivity() {
    fun openCategory(category: TrackingConsentCategory) {
    }
}

/*
 * Click handler that starts the tracking consent screen from the privacy screen.
 */
package privacyscreen

import android.content.Intent
import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity

/** Opens the tracking consent screen. */
class TrackingAction(private val activity: PrivacyActivity) : (View) -> Unit {
    /**
     * A plain explicit intent with no extras; it is not started for a result, so nothing reaches
     * PrivacyResultCallback.
     */
    override fun invoke(view: View) = activity.startActivity(Intent(activity, TrackingConsentActivity::class.java))
}

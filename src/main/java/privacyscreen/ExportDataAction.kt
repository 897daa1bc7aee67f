/*
 * Click handler that opens the privacy action screen for a data request.
 */
package privacyscreen

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

/** Opens the data request screen. */
class ExportDataAction(private val activity: PrivacyActivity) : (View) -> Unit {
    /**
     * The clicked view is unused; only the "SEND_DATA" key differs.
     */
    override fun invoke(view: View) = PrivacyActivity.openPrivacyAction(activity, "SEND_DATA")
}

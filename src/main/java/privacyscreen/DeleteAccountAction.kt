/*
 * Click handler that opens the privacy action screen for account deletion.
 */
package privacyscreen

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

/** Opens the account deletion screen. */
class DeleteAccountAction(private val activity: PrivacyActivity) : (View) -> Unit {
    /**
     * The "DELETE_ACCOUNT" key matches what PrivacyResultCallback checks.
     */
    override fun invoke(view: View) = PrivacyActivity.openPrivacyAction(activity, "DELETE_ACCOUNT")
}

package privacy

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity

/** An e-mail address entered for the data request: the data are sent there. */
class EmailConfirmedAction : (PrivacyActionActivity, String) -> Unit {
    override fun invoke(activity: PrivacyActionActivity, email: String) = activity.viewModel.requestData(email)

    companion object {
        @JvmField
        val instance = EmailConfirmedAction()
    }
}

package privacy

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity

/** The confirmed deletion: the account is deleted on the backend. */
class DeleteAccountConfirmListener(val activity: PrivacyActionActivity) : () -> Unit {
    override fun invoke() = activity.viewModel.deleteAccount()
}

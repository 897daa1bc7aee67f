package privacy

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity

/** The confirmed data request: the user's data is sent to their e-mail address. */
class RequestDataConfirmListener(val activity: PrivacyActionActivity) : () -> Unit {
    override fun invoke() = activity.viewModel.requestData(activity.viewModel.userRepository.getUser().email!!)
}

// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package privacy

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity

class RequestDataConfirmListener(val activity: PrivacyActionActivity) : () -> Unit {
    override fun invoke() {
    }
}

// Placeholder until the issue that owns it: the plainest form that app.onboarding.ScreenClickListener and the main screen compile against.
package app.menu

import app.util.ScreenName

class MoreStuffFragment : BaseFragment() {
    override val screenName get() = ScreenName.MORE

    fun showMessage(message: Int) {}
}

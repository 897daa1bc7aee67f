// Placeholder until the issue that owns it: the plainest form that app.onboarding.ScreenClickListener compiles against.
package app.menu

class MoreStuffFragment : BaseFragment() {
    fun showMessage(message: Int) {}
}

// Placeholder until the issue that owns it: the plainest form that AppComponent and the main screen compile against.
package app.menu

import app.util.ScreenName

class DiscoverFragment : BaseFragment2() {
    override val screenName get() = ScreenName.DISCOVER
}

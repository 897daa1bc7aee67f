package landing

import app.menu.HiltFragment
import app.util.ScreenName

/**
 * Hilt-style base for LandingFragment: the component and context wrapper of HiltFragment, with
 * LandingFragment's own injection.
 */
abstract class BaseFragment : HiltFragment() {

    override val screenName get() = ScreenName.LANDING

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as LandingFragmentInjector).injectLandingFragment(this as LandingFragment)
        }
    }

    /**
     * The landing screen has no progress view of its own; its callers only ever hide progress
     * before they navigate, so there is nothing to show or hide here.
     */
    fun showProgress(show: Boolean) {
    }
}

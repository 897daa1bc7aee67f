package app.tabs

import androidx.fragment.app.Fragment

/**
 * The fragment hosting the browse tabs, injected through BrowseHostFragmentInjector.
 */
class BrowseHostFragment : Fragment() {
    /** Lays the tabs out again (UiActionRunnable kind 5, which nothing posts yet). */
    fun reload() {
        view?.requestLayout()
    }
}

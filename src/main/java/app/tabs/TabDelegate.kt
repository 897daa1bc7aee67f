package app.tabs

import androidx.fragment.app.Fragment

/**
 * The fragment hosting the browse tabs, injected through BrowseHostFragmentInjector.
 */
class TabDelegate : Fragment()

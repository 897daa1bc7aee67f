package app.fragments

import androidx.fragment.app.Fragment

/**
 * The browse screen's fragment, injected through BrowseFragmentInjector.
 */
class FragmentBase : Fragment()

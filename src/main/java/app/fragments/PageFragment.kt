package app.fragments

import androidx.fragment.app.Fragment

/**
 * A page of the browse list, injected through BrowseListFragmentInjector.
 */
class PageFragment : Fragment()

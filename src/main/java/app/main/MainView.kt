package app.main

import app.menu.BaseFragment
import app.mvp.MvpView
import com.app.tgtg.model.local.StoreFilter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

/**
 * The main screen's view. It also receives drawer selections and bottom navigation selections and
 * reselections, so one implementation handles all three listener callbacks as well as the display
 * methods. As an [MvpView], it is what a [MainPresenterContract] attaches to.
 */
interface MainView : MvpView,
        NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Show a loading indicator
     */
    fun showLoadingIndicator()

    /**
     * Hide the loading indicator
     */
    fun hideLoadingIndicator()

    /**
     * Show the empty state view
     */
    fun showEmptyState()

    /**
     * Set if the swipe to refresh for the list is enabled
     */
    fun setSwipeRefreshEnabled(isEnabled: Boolean)

    /**
     * Update the badge count of a tab in the bottom navigation menu
     * @param itemId menu item id
     * @param count the count to show
     */
    fun updateBadgeCount(itemId: Int, count: Int)

    /**
     * Apply the filter to the list view
     * @param filter the filter that updates the view
     */
    fun applyFilter(filter: StoreFilter)

    /**
     * Indicates whether the nav drawer is open
     */
    fun isDrawerOpen(): Boolean

    /**
     * Show or hide the loading view
     */
    fun showLoadingView(show: Boolean)

    /**
     * Show a fragment
     */
    fun showFragment(fragment: BaseFragment)

    /**
     * Update the toolbar title
     */
    fun setToolbarTitle(title: String)

    /**
     * Move to a specific state of a fragment.
     */
    fun showFragmentAsState(fragment: BaseFragment, position: Int)

    /**
     * ask to refresh the content
     */
    fun refreshContent()

    /**
     * Show bottom navigation
     */
    fun showBottomNavigation(showBottomMenu: Boolean)

    /**
     * getter to dectect if bottom navigation is visible
     */
    fun isBottomNavShowing(): Boolean

    /**
     * Handles a back press.
     */
    fun callOnBackPressed()
}

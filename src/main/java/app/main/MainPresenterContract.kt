package app.main

import android.view.View
import app.mvp.MvpPresenter
import com.app.tgtg.model.local.StoreFilter
import com.app.tgtg.model.remote.Order
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

/**
 * A contract for components that implement presentation logic for the [MainView].
 */
interface MainPresenterContract : MvpPresenter<MainView> {

    /**
     * Change the tab to another one with the specified [index].
     */
    fun selectBottomTab(index: Int)

    /**
     * Show the given orders.
     */
    fun showOrders(
        orders: List<Order>,
        onOrderClicked: () -> Unit,
        onCollectionClicked: () -> Unit
    )

    /**
     * Returns whether there are pending orders.
     */
    fun hasPendingOrders(): Boolean

    /**
     * Show the push prompt.
     */
    fun showPushPrompt()

    fun showRatingPrompt()

    /**
     * Set a location status based on a [cityNameResId] and [showNoLocation].
     */
    fun setLocationStatus(cityNameResId: Int, showNoLocation: Boolean)

    /**
     * Set the filter.
     */
    fun setFilter(filter: StoreFilter)

    /**
     * Show the store card.
     */
    fun showStoreCard(
        storeImage: Int,
        storeName: Int,
        storeInformation: String,
        showButton: Boolean,
        showHeaderImg: Boolean,
        voucherName: String,
        buttonColor: String,
        onClickAction: (View) -> Unit
    )

    /**
     * Shows or hides the notification banner depending on [showDialog].
     */
    fun setNotificationBanner(showDialog: Boolean)

    /**
     * Called when resuming the main view.
     */
    fun onResume()

    /**
     * Sets the bottom nav bar menu
     */
    fun setBottomNavigation(menu: Int)

    /**
     * Show or hide the debug options in the nav drawer
     */
    fun setDebugMenuVisibility(visibility: Boolean)

    /**
     * Registers the listener for drawer item selections. A [MainView] qualifies, since it
     * implements this listener.
     */
    fun setDrawerItemSelectedListener(listener: NavigationView.OnNavigationItemSelectedListener)

    /**
     * Reselecting the current tab is reported apart from selecting a new one. A [MainView]
     * implements both listeners.
     */
    fun setOnNavBarItemReselectedListener(listener: BottomNavigationView.OnNavigationItemReselectedListener)

    fun setOnNavBarItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener)

    /**
     * Show or hide the badge in the bottom navigation bar
     */
    fun showBadge(showBadge: Boolean)

    /**
     * Show an alert dialog with optional title, subtitle and action
     */
    fun showAlertDialog(title: String?, subtitle: String?, onClickAction: ((View) -> Unit)?)

    /**
     * Set a promo card based on booleans and color
     */
    fun showPromoCard(image: Int, title: String, subtitle: String, showButton: Boolean, showHeaderImg: Boolean, buttonColor: String?, onClickAction: ((View) -> Unit)?)

    /**
     * Scroll to top of list
     */
    fun scrollToTop()

    /**
     * Check if filter is applied
     */

    fun isFilterApplied() : Boolean

    fun setTitle(title: String)

    fun refreshView()

    fun resetView()

    /**
     * Shows a dialog built from string resource ids. [onClickAction] is tied to the button given
     * by [buttonResId].
     */
    fun showInfoDialog(titleResId: Int, messageResId: Int, buttonResId: Int, onClickAction: () -> Unit)

    /**
     * Takes the same arguments as [MainView.updateBadgeCount]: a menu item id and the count to
     * show.
     */
    fun setBadgeCount(itemId: Int, count: Int)

    /**
     * [animated] chooses whether the switch into or out of the loading state is animated.
     */
    fun setLoadingState(isLoading: Boolean, animated: Boolean)
}

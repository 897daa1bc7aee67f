/*
 * Links the main screen's bottom navigation bar to the MainView given to attachView: the view
 * becomes the bar's tap listener, and the tab, menu, badge, filter, title, loading and refresh
 * calls go on to the view or the bar. Every forwarding method shares the one view reference and
 * does nothing while it is null, before attachView or after detachView. Each onResume launches the
 * push token check in the injected scope.
 */
package app.main

import android.view.View
import app.prefs.AppPreferences
import com.app.tgtg.model.local.StoreFilter
import com.app.tgtg.model.remote.Order
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives the main screen: its bottom navigation bar and, on each resume, the push token check.
 * What the contract asks of the view is handed to the [MainView] attached.
 */
class MainPresenter(
    private val scope: CoroutineScope,
    val dataSource: MainDataSource,
    private val navigator: MainNavigator,
    private val bottomNav: BottomNavigationView,
) : MainPresenterContract {

    /** Where the push token last registered with the backend is kept. */
    val pushTokenStore = AppPreferences

    private var view: MainView? = null
    /**
     * The last filter set; a new default StoreFilter is the unfiltered state that isFilterApplied
     * compares with.
     */
    private var filter = StoreFilter()

    /**
     * The navigator gets the view before the view starts receiving bar taps, and installing it
     * replaces whatever listeners the bar had.
     */
    override fun attachView(view: MainView) {
        this.view = view
        navigator.attachView(view)
        setOnNavBarItemSelectedListener(view)
        setOnNavBarItemReselectedListener(view)
    }

    override fun detachView() {
        view = null
    }

    override fun onResume() {
        scope.launch { checkPushToken() }
    }

    /**
     * index is a menu position, not an id: 0 picks the first tab's itemId, and setting
     * selectedItemId acts like a tap, so the selected listener runs.
     */
    override fun selectBottomTab(index: Int) {
        bottomNav.selectedItemId = bottomNav.menu.getItem(index).itemId
    }

    /**
     * Clearing first matters because inflating adds to a menu's items; without it the bar would
     * show the old tabs plus the new ones.
     */
    override fun setBottomNavigation(menu: Int) {
        bottomNav.menu.clear()
        bottomNav.inflateMenu(menu)
    }

    override fun setOnNavBarItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener) =
        bottomNav.setOnNavigationItemSelectedListener(listener)

    override fun setOnNavBarItemReselectedListener(listener: BottomNavigationView.OnNavigationItemReselectedListener) =
        bottomNav.setOnNavigationItemReselectedListener(listener)

    override fun setBadgeCount(itemId: Int, count: Int) {
        view?.updateBadgeCount(itemId, count)
    }

    override fun showBadge(showBadge: Boolean) {}

    /**
     * The filter is kept even with no view attached, so isFilterApplied still answers correctly
     * after a detach.
     */
    override fun setFilter(filter: StoreFilter) {
        this.filter = filter
        view?.applyFilter(filter)
    }

    /**
     * After setFilter(StoreFilter()) this is false if StoreFilter compares by value.
     */
    override fun isFilterApplied() = filter != StoreFilter()

    override fun setTitle(title: String) {
        view?.setToolbarTitle(title)
    }

    override fun setLoadingState(isLoading: Boolean, animated: Boolean) {
        view?.showLoadingView(isLoading)
    }

    override fun refreshView() {
        view?.refreshContent()
    }

    override fun resetView() {}

    override fun scrollToTop() {}

    override fun hasPendingOrders() = false

    override fun showOrders(orders: List<Order>, onOrderClicked: () -> Unit, onCollectionClicked: () -> Unit) {}

    override fun showPushPrompt() {}

    override fun showRatingPrompt() {}

    override fun setLocationStatus(cityNameResId: Int, showNoLocation: Boolean) {}

    override fun showStoreCard(
        storeImage: Int, storeName: Int, storeInformation: String, showButton: Boolean, showHeaderImg: Boolean,
        voucherName: String, buttonColor: String, onClickAction: (View) -> Unit
    ) {}

    override fun setNotificationBanner(showDialog: Boolean) {}

    override fun setDebugMenuVisibility(visibility: Boolean) {}

    override fun setDrawerItemSelectedListener(listener: NavigationView.OnNavigationItemSelectedListener) {}

    override fun showAlertDialog(title: String?, subtitle: String?, onClickAction: ((View) -> Unit)?) {}

    override fun showPromoCard(
        image: Int, title: String, subtitle: String, showButton: Boolean, showHeaderImg: Boolean, buttonColor: String?,
        onClickAction: ((View) -> Unit)?
    ) {}

    override fun showInfoDialog(titleResId: Int, messageResId: Int, buttonResId: Int, onClickAction: () -> Unit) {}
}

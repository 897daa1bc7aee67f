package com.app.tgtg.activities.main

import app.base.ActivityHost
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.customview.LoadingPopupWindow
import app.database.FilterRepository
import app.database.LocationManager
import app.favorites.view.FavoritesFragment
import app.main.HiltBaseActivity
import app.main.MainDataSourceImpl
import app.main.MainNavigatorImpl
import app.main.MainPresenter
import app.main.MainView
import app.menu.BaseFragment
import app.menu.DiscoverFragment
import app.menu.MoreStuffFragment
import app.menu.MyStoreWebFragment
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import discover.DiscoverBucketRequest
import di.Injector
import app.util.ScreenName
import com.app.tgtg.R
import com.app.tgtg.model.local.StoreFilter
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

/**
 * The main screen: the tabs' fragments in its content frame, switched by the bottom navigation
 * bar through the navigator; it opens on Discover, and back from another tab returns there.
 */
class MainActivity : HiltBaseActivity(), MainView, DiscoverBucketRequest {

    /** Set by the activity component when the activity is injected. */
    @JvmField
    var mainDataSource: MainDataSourceImpl? = null

    lateinit var navigator: MainNavigatorImpl
    lateinit var presenter: MainPresenter
    private lateinit var bottomNav: BottomNavigationView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private val layouts = BehaviorSubject.create<Any>()

    /** Items whose favourite flag changed on another screen; the Favorites tab drops their rows. */
    val eventBus: PublishSubject<Item> = PublishSubject.create()
    private val loading by lazy { LoadingPopupWindow(this) }

    /** Business mode and the bottom navigation's height, shared with the tabs. */
    val viewModel: MainViewModel by viewModels()
    private val margins = BehaviorSubject.create<ActivityHost.Margins>()

    /** The window's insets, the latest first to each new subscriber. */
    fun getEventStream(): Observable<ActivityHost.Margins> = margins

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_view)
        bottomNav = findViewById(R.id.bottomNav)!!
        swipeRefresh = findViewById(R.id.swipeRefresh)!!
        // A pull refreshes the tab's content, unless the tab's list is scrolled down.
        swipeRefresh.setOnRefreshListener { presenter.refreshView() }
        swipeRefresh.setOnChildScrollUpCallback { _, _ ->
            (navigator.getCurrentFragment() as? DiscoverFragment)?.binding?.bucketListRecyclerView?.canScrollVertically(-1) == true
        }
        navigator = MainNavigatorImpl(this)
        presenter = MainPresenter(lifecycleScope, mainDataSource!!, navigator, bottomNav)
        presenter.attachView(this)
        // A signed-in app starts here: the user's data is fetched anew, as at sign-in (not again when the screen is recreated).
        if (savedInstanceState == null) lifecycleScope.launch { Injector.get(this@MainActivity).userService().refreshStartupData(mainDataSource!!.areNotificationsEnabled()) }
        findViewById<View>(R.id.content_frame)!!.viewTreeObserver.addOnGlobalLayoutListener { layouts.onNext(Unit) }
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            margins.onNext(ActivityHost.Margins(insets.systemWindowInsetTop, insets.systemWindowInsetBottom))
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        bottomNav.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> viewModel.bottomNavViewHeight = view.height }
        // Business mode shows the store's web page; leaving it goes back to Discover.
        viewModel.businessMode.observe(this) { on -> if (on) showFragment(createFragment(ScreenName.MY_STORE)) else presenter.selectBottomTab(0) }
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            showFragment(createFragment(if (AppPreferences.isBusinessMode()) ScreenName.MY_STORE else ScreenName.DISCOVER))
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** A new fragment for the given screen; Discover for a screen that has no tab. */
    fun createFragment(screen: ScreenName): BaseFragment = when (screen) {
        ScreenName.FAVORITES -> FavoritesFragment()
        ScreenName.MORE -> MoreStuffFragment()
        ScreenName.MY_STORE -> MyStoreWebFragment.newInstance(RepositoryProvider.instance.currentSettings().myStoreUrl)
        else -> DiscoverFragment()
    }

    /** Emits once the content frame has been laid out: at once when it already has been. */
    fun layoutEvents(): Observable<Any> = layouts.take(1)

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val screen = when (item.itemId) {
            R.id.navigation_favorites -> ScreenName.FAVORITES
            R.id.navigation_more -> ScreenName.MORE
            else -> ScreenName.DISCOVER
        }
        showFragment(navigator.findFragment(screen.name) ?: createFragment(screen))
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {}

    override fun onBackPressed() = callOnBackPressed()

    override fun callOnBackPressed() {
        if (MainNavigatorImpl.currentDestination != ScreenName.DISCOVER) {
            presenter.selectBottomTab(0)
        } else {
            super.onBackPressed()
        }
    }

    override fun showFragment(fragment: BaseFragment) = navigator.showFragment(fragment)

    override fun updateBadgeCount(itemId: Int, count: Int) {
        bottomNav.getOrCreateBadge(itemId).number = count
    }

    override fun showLoadingView(show: Boolean) {
        if (show) loading.showAtAnchor(bottomNav) else loading.dismissLoading()
    }

    override fun setToolbarTitle(title: String) = setTitle(title)

    override fun showBottomNavigation(showBottomMenu: Boolean) {
        bottomNav.isVisible = showBottomMenu
    }

    override fun isBottomNavShowing() = bottomNav.isVisible

    override fun isDrawerOpen() = false

    override fun showLoadingIndicator() {}

    override fun hideLoadingIndicator() {}

    override fun showEmptyState() {}

    override fun setSwipeRefreshEnabled(isEnabled: Boolean) {
        swipeRefresh.isEnabled = isEnabled
    }

    /** The filter screen (request 654, see MainNavigatorImpl.openFilter) answers OK once it stored it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 654 && resultCode == RESULT_OK) presenter.setFilter(FilterRepository.filter)
        // The location picker (request 1212) answers with "refresh" once it stored a new location.
        if (requestCode == 1212 && data != null) (navigator.getCurrentFragment() as? DiscoverFragment)?.handleRefreshIntent(data)
        // The recommendation preferences (request 656) answer OK once saved: the buckets follow them.
        if (requestCode == 656 && resultCode == RESULT_OK) refreshContent()
        // Back from the app's settings (request 223, OpenAppSettingsAction), where the location may now be allowed.
        if (requestCode == 223) useDeviceLocation(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * The location permission's answer (request 201, RequestLocationPermissionAction).
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 201) useDeviceLocation(grantResults.firstOrNull())
    }

    /** Once the location is granted, the device's last known location is stored and the tab shows again for it. */
    private fun useDeviceLocation(permission: Int?) {
        if (permission == PackageManager.PERMISSION_GRANTED && LocationManager.getInstance(this).saveDeviceLocation()) {
            showFragment(createFragment(MainNavigatorImpl.currentDestination))
        }
    }

    /** The tab's list loads again after a filter change; the Discover requests carry no filter. */
    override fun applyFilter(filter: StoreFilter) = refreshContent()

    override fun showFragmentAsState(fragment: BaseFragment, position: Int) {}

    /** Reloads the Discover tab; its own loading view shows the progress. */
    override fun refreshContent() {
        (navigator.getCurrentFragment() as? DiscoverFragment)?.refreshDiscover()
        swipeRefresh.isRefreshing = false
    }

    companion object {
        /** Whether the Discover tab's next load is to be forced. */
        @JvmField
        var shouldRefresh = false
    }
}

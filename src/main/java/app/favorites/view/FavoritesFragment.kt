/*
 * Shows the user's favorite items as a paged list and switches between the list, an empty state
 * and a load-result panel. onViewCreated sets up the RecyclerView, the pagination listener, the
 * observers on the shared view model and an event-bus subscription, then clears the list and loads
 * the start page. loadData fetches the user's location once, then passes it, the page and the
 * adapter to the view model inside a main-thread scope whose children are cancelled in
 * onDestroyView. Removing a favorite drops its rows from the list at once, then sends the change
 * to the server in a global coroutine. The binding is non-null only between onCreateView and
 * onDestroyView.
 */
package app.favorites.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.favorites.FavoritesLayoutManager
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import app.util.Helpers
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.analytics.ImpressionContextType
import app.analytics.ImpressionTracker
import app.api.ServerHolder
import app.base.ActivityHost
import app.customview.LoadingPopupWindow
import app.database.LocationManager
import app.databinding.FavoriteListBinding
import app.errors.NoLocationException
import app.extensions.observeEvent
import app.prefs.AppPreferences
import app.state.LoadResult
import app.util.ActionType
import app.util.DeviceInfo
import app.util.ScreenName
import app.util.TokenUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Serves as its own coroutine scope and as the listener passed to the adapter, so row clicks and
 * favorite toggles land in onItemClick and onFavoriteChanged.
 */
class FavoritesFragment : InjectableFragment(), CoroutineScope, FavoriteItemListener {
    /**
     * Scoped to the activity, so the page, loading and paging flags outlive this fragment's view
     * and are shared with anything else bound to the same activity.
     */
    val viewModel: FragmentFavoritesViewModel by activityViewModels()
    @JvmField
    var binding: FavoriteListBinding? = null
    @JvmField
    var adapter: FavoritesAdapter = FavoritesAdapter(this, ArrayList())
    private var emptyAnimationView: LottieAnimationView? = null
    private lateinit var paginationListener: PaginationScrollListener
    private var listSource: ImpressionContextType? = null
    /**
     * Limits the Is_Empty screen property to one log until onPause clears it again.
     */
    private var emptyStateTracked = false

    /**
     * With a SupervisorJob, one failing load does not cancel the others. onDestroyView cancels
     * only the children, so the scope still works when the view is recreated.
     */
    private var job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val locationHelper: LoadingPopupWindow by lazy { LoadingPopupWindow(requireContext()) }
    private var isFirstLoad = true
    /**
     * Cached after the first successful lookup in loadData and reused for every later page and
     * reload.
     */
    private var userLocation: LatLngInfo? = null

    /**
     * Only the first call after the flag is cleared logs anything. Later calls are ignored
     * whatever isEmpty is, so a false followed by a true records only false.
     */
    fun trackEmptyState(isEmpty: Boolean) {
        if (!emptyStateTracked) {
            Analytics.logScreenProperty(
                AnalyticsScreen.SCREEN_FAVORITES,
                "Is_Empty",
                isEmpty
            )
            emptyStateTracked = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FavoriteListBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    @SuppressLint("NotifyDataSetChanged")
    override fun onFavoriteChanged(item: Item) {
        // Removes every row whose item equals the changed one, then redraws the whole list.
        adapter.items?.removeAll { it.item == item }
        adapter.notifyDataSetChanged()

        // When the last row goes, the empty state is shown and an ActivityHost's own empty
        // indicator is hidden.
        if (adapter.itemCount == 0) {
            showEmptyState()
            if (requireActivity() is ActivityHost) {
                (requireActivity() as ActivityHost).setEmptyVisible(false)
            }
        }

        // GlobalScope keeps the server call running after the fragment or view is destroyed. Any
        // failure, including a null itemId, ends up in the outer catch.
        GlobalScope.launch {
            try {
                TokenUtil.validateToken()
                try {
                    // The shared server holder is created here if nothing has set it yet; the
                    // retry path checks again.
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.setFavorite(
                        item.information.itemId!!, SetFavoriteRequest(
                            item.favorite
                        )
                    )
                } catch (e: Exception) {
                    // Only an unauthorized request is retried, after a successful token refresh
                    if (!Helpers.isHttpError(e, 401) || !TokenUtil.refreshToken()) {
                        throw e
                    }
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.setFavorite(
                        item.information.itemId!!, SetFavoriteRequest(
                            item.favorite
                        )
                    )
                }
                // Reached only when one of the two setFavorite calls succeeds.
                AppPreferences.setHasFavoritesChanged(true)
            } catch (e: Throwable) {
                // A failed update is ignored
            }
        }
    }

    override fun onItemClick(item: Item) {
        val activity = requireActivity()
        // Throws right away if the item has no id, before the network check.
        val itemId = item.information.itemId!!
        if (DeviceInfo.isNetworkAvailable(activity)) {
            val intent = Intent(activity, ItemViewActivity::class.java).apply {
                putExtra("item_id", itemId)
                putExtra("enter_from", "favorites")
                putExtra("resumePaymentFlow", false)
                putExtra("isFromDeeplink", false)
                putExtra("bucketId", null as String?)
            }
            // The activity starts this, so result code 701 is delivered to the activity's
            // onActivityResult, not to this fragment.
            activity.startActivityForResult(
                intent,
                701
            )
            activity.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        } else {
            Toast.makeText(
                activity,
                R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    override val screenName get() = ScreenName.FAVORITES

    fun trackVisibleItems() {
        if (listSource == null) return
        // The cast requires the layout manager set in onViewCreated to be a LinearLayoutManager.
        val layoutManager = binding!!.recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Either position is NO_POSITION when no row is laid out, and then nothing is tracked.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return
        // The range is inclusive: first 2 and last 5 track positions 2, 3, 4 and 5. Adapter
        // positions are used directly as indexes into adapter.items.
        for (i in firstVisible..lastVisible) {
            val view = adapter.items!![i]
            val holder = layoutManager.findViewByPosition(i)
            // Rows with no item, or whose view is not currently laid out, are skipped.
            if (holder != null && view.item != null) {
                ImpressionTracker.getInstance(requireContext()).track(
                    view.item!!,
                    holder,
                    listSource!!,
                    0,
                    i,
                    null
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loads still running stop with the view. After this, any binding!! access throws until
        // onCreateView runs again.
        job.cancelChildren()
        // Removes the link to the destroyed view.
        binding = null
        viewById.clear()
    }

    override fun onPause() {
        super.onPause()
        // Clearing this lets the next showEmptyState after a resume log Is_Empty again.
        emptyStateTracked = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        listSource = ImpressionContextType.FAVORITE_LIST
        // Receives the fragment, which lets the layout manager call back into it.
        val layoutManager = FavoritesLayoutManager(this, context)
        binding!!.recyclerView.setLayoutManager(layoutManager)
        // Built with the view model's page size. Each page the listener asks for goes to loadData.
        paginationListener =
            PaginationScrollListener(this, viewModel.pageSize, binding!!.recyclerView.getLayoutManager()!!) {
                loadData(it)
            }
        binding!!.recyclerView.addOnScrollListener(paginationListener)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.setAdapter(adapter)

        // The listener always receives the latest page. A null value makes newPage!! throw.
        viewModel.page.observe(viewLifecycleOwner) { newPage ->
            paginationListener.setPage(
                newPage!!
            )
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding?.swipeRefresh?.isRefreshing = isLoading == true
        }

        // Only a true value acts. A false value leaves the current panel unchanged.
        viewModel.firstPageEmpty.observeEvent(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                showEmptyState()
            }
        }

        viewModel.errorResult.observeEvent(viewLifecycleOwner) { result ->
            showLoadResult(
                this,
                result
            )
        }

        viewModel.resetList.observe(viewLifecycleOwner) { reset ->
            if (reset == true) {
                resetList()
            }
        }

        viewModel.updateAdapter.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // Pull-to-refresh requests page 0 without calling resetList here, unlike Retry.
        binding!!.swipeRefresh.setOnRefreshListener {
            loadData(0)
        }

        // The order matters: resetList sets currentPage to 0 and isLoading to false, then loadData
        // sets isLoading back to true for the start page.
        resetList()
        loadData(viewModel.startPage())

        emptyAnimationView = binding!!.emptyState.lottie
        emptyAnimationView?.let {
            // The asset loads asynchronously, and the listener sets the composition only when it
            // is ready, which may be after the empty state is already shown.
            val composition =
                LottieCompositionFactory.fromAsset(context, "emptycard.json")
            composition.addListener { compositionResult ->
                it.setComposition(compositionResult)
            }
        }
        // Requires a MainActivity host. The subscription lasts as long as this fragment's view.
        val mainActivity = activity as MainActivity
        // Each favorite change posted on the activity's event bus goes through the same path as a
        // toggle from the adapter.
        addViewDisposable(
            mainActivity.eventBus.subscribe { event ->
                onFavoriteChanged(
                    event
                )
            }
        )
    }

    fun loadData(page: Int) {
        // Set before the coroutine starts, so the flag is already true when this call returns.
        viewModel.isLoading = true
        // Runs on the main thread, which the rows and the load results are drawn on; the view model
        // fetches off it. The location is fetched once and reused for every later page.
        launch {
            try {
                if (userLocation == null) {
                    userLocation = LocationManager.getInstance(requireActivity()).getUserLocation()
                }
                viewModel.loadData(userLocation, page, adapter)
            } catch (e: Throwable) {
                // Only NoLocationException changes the screen. Any other failure is caught and
                // dropped, which leaves the current panel as it is.
                if (e is NoLocationException) {
                    // Three outcomes: a loading result while the location is still resolving,
                    // NoLocation when the search mode starts with "No selected location" in any
                    // case, and otherwise a retry prompt.
                    if (e.loading) {
                        showLoadResult(this@FavoritesFragment, LoadResult.Loading)
                    } else if (AppPreferences.getSearchMode()
                            .startsWith("No selected location", true)) {
                        showLoadResult(this@FavoritesFragment, LoadResult.NoLocation)
                    } else {
                        // Retry shows the list again, cleared with its paging state, and loads
                        // the first page.
                        showLoadResult(this@FavoritesFragment,
                            LoadResult.Retry {
                                binding!!.loadResultView.visibility = View.GONE
                                binding!!.recyclerView.visibility = View.VISIBLE
                                resetList()
                                loadData(0)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears the shared adapter's rows and the view model's paging state. Callers follow it with a
     * load of the first page.
     */
    fun resetList() {
        //Scroll to Top of list
        binding!!.recyclerView.scrollToPosition(0)
        adapter.items!!.clear()
        adapter.notifyDataSetChanged()
        //reset vars
        viewModel.currentPage = 0
        viewModel.isLastPage = false
        viewModel.isLoading = false
    }

    fun showEmptyState() {

        // The list, loading and result panels are hidden so that only the empty container is left.
        binding!!.recyclerView.visibility = View.GONE
        binding!!.loadingView.visibility = View.GONE
        binding!!.loadResultView.visibility = View.GONE
        val containerView = binding!!.emptyState.container
        // The listener removes itself on the first layout pass, so the check runs once for each
        // call. Every call to showEmptyState adds a new one.
        containerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                containerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val button = binding!!.emptyState.gotoDiscoverBtn
                val rect = Rect()
                // The button counts as visible only when its whole height is on screen
                val isVisible = button != null && button.isShown
                        && button.getGlobalVisibleRect(rect)
                        && rect.height() >= button.height
                // When the button is not fully on screen, the image is hidden for the rest of this
                // view's life. Nothing here makes it visible again.
                if (!isVisible) {
                    binding!!.emptyState.emptyImage.visibility = View.GONE
                }
            }
        })

        // Starting at alpha 0 before the view is shown makes the 500 ms fade run from fully
        // transparent.
        containerView.alpha = 0f
        containerView.visibility = View.VISIBLE
        containerView.animate()
            .alpha(1f)
            .setDuration(500L)
            .withEndAction { binding!!.emptyState.container.alpha = 1f }
            .start()

        // The handler is set again on each call. It opens MainActivity at the discover screen with
        // no filter or token and finishes the current activity.
        Helpers.onClick(binding!!.emptyState.gotoDiscoverBtn) {
            val activity = requireActivity()
            val intent = Intent(activity, MainActivity::class.java)
                .putExtra("DESTINATION", ScreenName.DISCOVER)
                .putExtra("ACTION", ActionType.NONE)
                .putExtra("FILTER", null as Parcelable?)
                .putExtra("TOKEN", null as String?)
            activity.startActivity(intent)
            activity.finish()
        }
        // Logs only if nothing has been logged since the last pause.
        trackEmptyState(true)
    }

    /**
     * Cleared in onDestroyView together with the binding.
     */
    private val viewById: MutableMap<Int, View?> = LinkedHashMap()

    companion object {
        // trackVisibleItems compares against RecyclerView.NO_POSITION, not this constant.
        const val NO_POSITION: Int = 0

        @JvmStatic
        fun showLoadResult(fragment: FavoritesFragment, result: LoadResult) {
            fragment.binding!!.recyclerView.visibility = View.GONE
            fragment.binding!!.loadingView.visibility = View.GONE
            fragment.binding!!.emptyState.container.visibility = View.GONE
            fragment.binding!!.loadResultView.visibility = View.VISIBLE
            fragment.binding!!.loadResultView.showResult(result)
        }
    }
}

/*
 * Runs the discover screen: a vertical list of buckets backed by DiscoverAdapter, plus optional
 * panic and verify-email banners. The view is bound by hand in onCreateView, wired up in
 * onViewCreated (decoration, scroll and attach listeners, adapter consumers, view-model observers)
 * and released in onDestroyView. onResume reloads through the view model, runs any pending action
 * and shows the panic banner while the repository reports panic mode. Scroll events from
 * BucketScrollListener drive refreshVisibleBuckets and showTooltip, which both walk the visible
 * positions of the LinearLayoutManager. Banner layout listeners and the panic close handler call
 * back into scheduleScroll.
 */
package app.menu

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import locationpicker.ActionConsumer
import app.checkout.callbacks.ScreenObserver
import app.database.RepositoryProvider
import app.discover.DiscoverAdapter
import app.discover.DiscoverBucketView
import app.discover.items.PlaceholderItem
import app.handlers.BucketActionHandler
import app.liveobservers.BucketObserver
import app.liveobservers.DismissObserver
import app.liveobservers.LoadingObserver
import app.liveobservers.TooltipObserver
import app.observers.BucketsObserver
import app.observers.RefreshObserver
import app.observers.ResetObserver
import app.util.SimpleAnimatorListener
import app.util.ScreenName
import app.util.toPx

import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.LocationHeaderView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import app.util.Helpers

import databinding.DiscoverViewBinding
import databinding.PanicMessageViewBinding
import databinding.VerifyEmailViewBinding

import app.settings.SettingsProvider
import discover.DiscoverBucketRequest as NavigationHost
import kotlin.math.roundToInt

class DiscoverFragment : HiltFragment() {

    lateinit var discoverSettings: SettingsProvider
    /**
     * Assigned in onViewCreated when the list is wired up; resetBuckets and handleRefreshIntent
     * throw an uninitialized-property error if they run before that.
     */
    lateinit var adapter: DiscoverAdapter
    /**
     * The recommendation popup last shown by showTooltip; onResume dismisses it so it does not
     * outlive a pause.
     */
    var tooltipPopup: PopupWindow? = null
    /**
     * Starting value for the offset animation in hideVerifyEmailBanner, which runs from scrollY to
     * scrollY minus the banner height.
     */
    var scrollY = 0
    var savedPosition = 0
    /**
     * showTooltip does nothing unless this is true, and clears it once it shows a popup.
     */
    var tooltipPending = false
    @JvmField
    var navigationHost: NavigationHost? = null
    @JvmField
    var binding: DiscoverViewBinding? = null
    override val screenName get() = ScreenName.DISCOVER
    /**
     * Scoped to this fragment, so it outlives each view; the click and layout handlers reach it
     * through this property.
     */
    val viewModel: DiscoverViewModel by viewModels()

    companion object {
        // Offset given to scheduleScroll when no banner height applies: when the view is created
        // and after the panic banner is closed.
        const val DEFAULT_SCROLL_OFFSET = 0
    }

    fun handleRefreshIntent(intent: Intent) {
        // Acts only when the intent carries refresh set to true; any other intent leaves the
        // screen as it is.
        if (intent.getBooleanExtra("refresh", false)) {
            binding!!.loadingProgressBar.visibility = View.VISIBLE
            adapter.items.clear()
            // The adapter's list is changed directly, so the whole list must be redrawn by hand.
            adapter.notifyDataSetChanged()
            // Passes true, as refreshDiscover does, where onResume passes
            // MainActivity.shouldRefresh.
            viewModel.loadDiscover(true, navigationHost)
        }
    }
    
    /**
     * Does nothing unless the host is MainActivity. The subscription lasts as long as this
     * fragment's view.
     */
    fun scheduleScroll(distance: Int) {
        (activity as? MainActivity)?.let {
            // Each call adds one more subscription; onViewCreated, both banner layout listeners
            // and the panic close handler all call this.
            addViewDisposable(it.layoutEvents().subscribe(LayoutOffsetHandler(this, distance, it)))
        }
    }
    
    /**
     * Fades the verify-email banner out while sliding it up by its own height, and in parallel
     * animates an offset down by that same height over the same 350 ms.
     */
    fun hideVerifyEmailBanner() {
        with(binding!!.verifyEmailView) {
            // Height is read before anything moves; for a 120 px banner the banner shifts by -120
            // and the offset runs from scrollY to scrollY - 120.
            val height = verifyEmailBanner.height
            val animator = verifyEmailBanner.animate().alpha(0f).translationYBy(-height.toFloat()).setDuration(350)
            val listener = SimpleAnimatorListener()
            listener.endAction = BannerAnimationCallback(this, 0)
            animator.setListener(listener).start()
            // Same 350 ms duration as the banner animation, so the two finish together.
            ValueAnimator.ofInt(scrollY, scrollY - height).apply {
                addUpdateListener(OffsetAnimatorListener(this@DiscoverFragment, 0))
                duration = 350
            }.start()
        }
    }

    /**
     * Inflates discover_view and builds DiscoverViewBinding from required children, including
     * those nested inside the panic and verify-email containers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.discover_view, container, false)
        // Every required child is looked up by hand; the first one missing is reported by its resource name
        var missingId = R.id.bucketListRecyclerView
        val bucketList = SettingsProvider.findChildViewById(view, R.id.bucketListRecyclerView) as RecyclerView?
        if (bucketList != null) {
            missingId = R.id.discoverMessageBar
            val messageBar = SettingsProvider.findChildViewById(view, R.id.discoverMessageBar) as MessageBarView?
            if (messageBar != null) {
                missingId = R.id.errorView
                val errorView = SettingsProvider.findChildViewById(view, R.id.errorView) as GenericErrorView?
                if (errorView != null) {
                    missingId = R.id.loadingProgressBar
                    val loadingView = SettingsProvider.findChildViewById(view, R.id.loadingProgressBar) as TGTGLoadingView?
                    if (loadingView != null) {
                        missingId = R.id.panicMessageView
                        // Children of the panic and verify containers are searched inside those
                        // containers and tracked with their own ids, so the error names the nested
                        // view.
                        val panicView = SettingsProvider.findChildViewById<View>(view, R.id.panicMessageView)
                        if (panicView != null) {
                            val panicLayout = panicView as ConstraintLayout
                            var missingPanicId = R.id.panicClose
                            val panicClose = SettingsProvider.findChildViewById(panicView, R.id.panicClose) as ImageView?
                            if (panicClose != null) {
                                missingPanicId = R.id.panicIcon
                                val panicIcon = SettingsProvider.findChildViewById(panicView, R.id.panicIcon) as ImageView?
                                if (panicIcon != null) {
                                    missingPanicId = R.id.panicMessage
                                    val panicMessage = SettingsProvider.findChildViewById(panicView, R.id.panicMessage) as TextView?
                                    if (panicMessage != null) {
                                        val panicBinding = PanicMessageViewBinding(panicLayout, panicLayout, panicClose, panicIcon, panicMessage)
                                        // The verify container itself has no tracking variable;
                                        // its absence throws right here.
                                        val verifyView = SettingsProvider.findChildViewById<View>(view, R.id.verifyEmailView)
                                        if (verifyView == null) {
                                            throw NullPointerException(
                                                "Missing required view with ID: " + view.resources.getResourceName(R.id.verifyEmailView)
                                            )
                                        }
                                        var missingVerifyId = R.id.attentionIcon
                                        val attentionIcon = SettingsProvider.findChildViewById(verifyView, R.id.attentionIcon) as ImageView?
                                        if (attentionIcon != null) {
                                            missingVerifyId = R.id.continueIcon
                                            val continueIcon = SettingsProvider.findChildViewById(verifyView, R.id.continueIcon) as ImageView?
                                            if (continueIcon != null) {
                                                missingVerifyId = R.id.description
                                                val description = SettingsProvider.findChildViewById(verifyView, R.id.description) as TextView?
                                                if (description != null) {
                                                    // This lookup uses the title id from com.appboy.R
                                                    // rather than the app's own R.
                                                    missingVerifyId = com.appboy.R.id.title
                                                    val title = SettingsProvider.findChildViewById(verifyView, com.appboy.R.id.title) as TextView?
                                                    if (title != null) {
                                                        val verifyLayout = verifyView as ConstraintLayout
                                                        val verifyBinding = VerifyEmailViewBinding(
                                                            verifyLayout, attentionIcon, continueIcon, description, title, verifyLayout
                                                        )
                                                        // The only path that returns; each other branch ends
                                                        // in a throw naming the first view not found.
                                                        val root = view as ConstraintLayout
                                                        binding = DiscoverViewBinding(
                                                            root, bucketList, messageBar, errorView, loadingView, panicBinding, verifyBinding
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                        throw NullPointerException(
                                            "Missing required view with ID: " + verifyView.resources.getResourceName(missingVerifyId)
                                        )
                                    }
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + panicView.resources.getResourceName(missingPanicId)
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment does not hold it; showTooltip checks for this null,
        // while the other binding!! users would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume; the first argument comes from MainActivity.shouldRefresh.
        viewModel.loadDiscover(MainActivity.shouldRefresh, navigationHost)
        // Closes any tooltip left open from before the pause.
        tooltipPopup?.dismiss()
        viewModel.apply {
            // The pending action runs once and is cleared before refreshOnResume.
            pendingAction?.run()
            pendingAction = null
            refreshOnResume()
        }
        RepositoryProvider.instance.apply {
            // Runs on every resume while panic is active; config().panicMessage must be non-null
            // then, or the !! throws.
            if (isPanicActive()) {
                val message = config().panicMessage!!
                with(binding!!.panicMessageView) {
                    // One-shot listener: after the next layout it schedules a scroll by the
                    // banner's height minus 2.
                    panicBanner.viewTreeObserver.addOnGlobalLayoutListener(PanicLayoutListener(panicBanner, this@DiscoverFragment, this))
                    panicMessage.text = message
                    Helpers.setVisible(panicBanner, true)
                    // Consume taps so they don't reach the list underneath
                    panicBanner.setOnClickListener { }
                    // Closing hides the banner, schedules a scroll with the default offset and
                    // marks the panic banner dismissed in the view model.
                    Helpers.onClick(panicClose, PanicCloseClickHandler(this, this@DiscoverFragment))
                }
            }
        }
        // Refreshes the fully visible buckets once the screen is back.
        refreshVisibleBuckets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity does not implement NavigationHost; the
        // loadDiscover calls read this field.
        navigationHost = requireActivity() as NavigationHost
        // Found through findViewById rather than the binding; the lambda casts the activity to
        // MainActivity only when a change of location is requested.
        view.findViewById<LocationHeaderView>(R.id.locationHeader)!!.onChangeLocation = { (activity as MainActivity).navigator.openLocationPicker() }
        binding!!.bucketListRecyclerView.run {
            setHasFixedSize(true)
            // Adds bottom space under the last row; see LastItemSpacingDecoration.
            addItemDecoration(LastItemSpacingDecoration())
            addOnScrollListener(BucketScrollListener(this@DiscoverFragment))
            addOnChildAttachStateChangeListener(ChildAttachListener())
            layoutManager = LinearLayoutManager(this@DiscoverFragment.context)
            // The same adapter is set on the list and stored in the fragment's adapter property,
            // which resetBuckets uses on the next line.
            adapter = DiscoverAdapter().also {
                this@DiscoverFragment.adapter = it
                it.itemConsumer = ItemClickHandler(this@DiscoverFragment)
                it.storeConsumer = StoreSelectionHandler(this@DiscoverFragment)
                it.favoriteClickConsumer = ActionConsumer(this@DiscoverFragment, 2)
                it.favoriteAdapterConsumer = BucketActionHandler(this@DiscoverFragment, 2)
            }
        }
        // Subscribes to layout events with offset 0; banners add their own calls later with their
        // heights.
        scheduleScroll(DEFAULT_SCROLL_OFFSET)
        // Starts the list with a single PlaceholderItem.
        resetBuckets()
        // Observed once for each view, so a pause and resume neither doubles them nor hands them
        // their last values again.
        viewModel.apply {
            discoverResult.observe(viewLifecycleOwner, ScreenObserver(this@DiscoverFragment, 3))
            refreshEvent.observe(viewLifecycleOwner, RefreshObserver(this@DiscoverFragment, 5))
            resetEvent.observe(viewLifecycleOwner, ResetObserver(this@DiscoverFragment, 4))
            bucketsUpdate.observe(viewLifecycleOwner, BucketsObserver(this@DiscoverFragment, 4))
            tooltipEvent.observe(viewLifecycleOwner, TooltipObserver(this@DiscoverFragment, 2))
            dismissEvent.observe(viewLifecycleOwner, DismissObserver(this@DiscoverFragment, 2))
            loadingEvent.observe(viewLifecycleOwner, LoadingObserver(this@DiscoverFragment, 1))
            discoverBucketData.observe(viewLifecycleOwner, BucketObserver(this@DiscoverFragment, 4))
            favoriteResult.observe(viewLifecycleOwner, com.adyen.checkout.issuerlist.IssuerListObserver(this@DiscoverFragment, 3))
        }
        with(binding!!.verifyEmailView) {
            // Shown only while the repository reports an unverified email; otherwise it is hidden
            // and no layout listener or click handler is attached.
            if (RepositoryProvider.instance.isEmailUnverified()) {
                verifyEmailBanner.viewTreeObserver.addOnGlobalLayoutListener(
                    VerifyEmailLayoutListener(verifyEmailBanner, this@DiscoverFragment, this)
                )
                Helpers.setVisible(verifyEmailBanner, true)
                Helpers.onClick(verifyEmailBanner, VerifyEmailClickHandler(this@DiscoverFragment))
            } else {
                Helpers.setVisible(verifyEmailBanner, false)
            }
        }
    }

    /**
     * Looks through the visible rows from first to last for a bucket whose display type is
     * PREFERENCES and pops the recommendation tooltip beside it; needs tooltipPending and a live
     * binding.
     */
    fun showTooltip() {
        if (tooltipPending && binding != null) {
            with(binding!!.bucketListRecyclerView.layoutManager as LinearLayoutManager) {
                var firstVisibleItemPosition = findFirstVisibleItemPosition()
                val lastVisibleItemPosition = findLastVisibleItemPosition()
                // A value of -1 means no visible item; with positions 3..5 the loop checks 3, 4
                // and 5.
                if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1 && firstVisibleItemPosition <= lastVisibleItemPosition) {
                    while (true) {
                        val child = findViewByPosition(firstVisibleItemPosition)
                        if (child is DiscoverBucketView) {
                            val item = child.item
                            if (item is DiscoverBucket && item.displayType == "PREFERENCES") {
                                // Skipped while the activity is absent or finishing;
                                // tooltipPending then stays true.
                                activity?.takeIf { !it.isFinishing }?.also {
                                    val context = requireContext()
                                    // The cursor has been advanced in the loop, so this is true
                                    // when the matched bucket sits at the last visible position,
                                    // e.g. visible 3..5 with the match at 5.
                                    val isFirstBucketVisible = firstVisibleItemPosition == lastVisibleItemPosition
                                    tooltipPending = false
                                    val inflatedLayout = (context.getSystemService("layout_inflater") as LayoutInflater).inflate(
                                        R.layout.recommendation_tooltip_layout, null
                                    )
                                    val topArrow = inflatedLayout.findViewById<View>(R.id.topArrow)
                                    val bottomArrow = inflatedLayout.findViewById<View>(R.id.bottomArrow)
                                    // The arrow points at the bucket: bottom arrow when the match
                                    // is the last visible row, top arrow otherwise.
                                    if (isFirstBucketVisible) {
                                        topArrow.visibility = View.GONE
                                        bottomArrow.visibility = View.VISIBLE
                                    } else {
                                        topArrow.visibility = View.VISIBLE
                                        bottomArrow.visibility = View.GONE
                                    }
                                    PopupWindow(
                                        inflatedLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
                                    ).also { tooltipPopup = it }.apply {
                                        animationStyle = R.style.PopupWindowAnimation
                                        // Gravity and y both follow the same flag; with child.y
                                        // 400, height 300 and 10.toPx() at 30, y is 400 - 150 - 30
                                        // = 220 in the first case and 400 + 300 - 30 = 670
                                        // otherwise.
                                        val gravity = (if (isFirstBucketVisible) Gravity.TOP else Gravity.BOTTOM) or Gravity.START
                                        val x = child.x.roundToInt()
                                        val y = if (isFirstBucketVisible) {
                                            child.y.roundToInt() - child.height / 2 - 10.toPx()
                                        } else {
                                            child.y.roundToInt() + child.height - 10.toPx()
                                        }
                                        showAtLocation(child, gravity, x, y)
                                    }
                                    // Set after showing; the popup was created focusable by the
                                    // true in its constructor.
                                    tooltipPopup!!.isOutsideTouchable = false
                                    // Queued on the main thread with a 3000 ms delay.
                                    Handler(Looper.getMainLooper()).postDelayed(effects.DelayedUiAction(this@DiscoverFragment, 3), 3000)
                                }
                            }
                        }
                        // The end is inclusive: the last visible position is checked before the
                        // loop stops.
                        if (firstVisibleItemPosition == lastVisibleItemPosition) break
                        firstVisibleItemPosition += 1
                    }
                }
            }
        }
    }

    fun refreshDiscover() {
        // Forces a reload with the same arguments as handleRefreshIntent but keeps the current
        // items and loading view unchanged.
        viewModel.loadDiscover(true, navigationHost)
    }

    /**
     * Replaces every item with a single PlaceholderItem and redraws the whole list; adapter must
     * already be assigned, as onViewCreated does just before calling this.
     */
    fun resetBuckets() {
        listOf(PlaceholderItem()).let { items ->
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Calls refreshContent on each completely visible bucket view, walking first to last
     * completely visible position; partly visible rows and rows of other types are skipped. There
     * is no binding null check, so it must run only while the view exists.
     */
    fun refreshVisibleBuckets() {
        with(binding!!.bucketListRecyclerView.layoutManager as LinearLayoutManager) {
            var firstVisibleItemPosition = findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = findLastCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1 && firstVisibleItemPosition <= lastVisibleItemPosition) {
                while (true) {
                    (findViewByPosition(firstVisibleItemPosition) as? DiscoverBucketView)?.refreshContent()
                    if (firstVisibleItemPosition == lastVisibleItemPosition) break
                    firstVisibleItemPosition += 1
                }
            }
        }
    }

    /**
     * Adds 65.toPx() of bottom space under the last item, and only when the adapter holds more
     * than one item, so a lone placeholder gets none; with 5 items, position 4 gets the space.
     */
    class LastItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
            recyclerView.adapter?.let { adapter ->
                if (adapter.itemCount > 1 && recyclerView.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.bottom = 65.toPx()
                }
            }
        }
    }
}

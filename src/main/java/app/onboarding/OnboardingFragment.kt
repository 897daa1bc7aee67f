/*
 * Runs a four-page onboarding carousel. onCreateView builds FragmentOnboardingBinding by hand.
 * onViewCreated then fills the ViewPager2 with OnboardingAdapter, links the tab indicator, logs
 * the screen, and wires the buttons, the page callback, view-model events and back handling. The
 * binding exists only between onCreateView and onDestroyView, and every binding!! access relies on
 * that window. eventTrackingManager and locationManager are lateinit, so they must be assigned
 * before the view is created or the view model is first read.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.database.LocationManager
import app.databinding.FragmentOnboardingBinding
import app.observers.FilterOrOnboardingObserver
import app.settings.SettingsProvider
import com.app.tgtg.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import onboarding.OnboardingViewModel

class OnboardingFragment : BaseOnboardingFragment(R.layout.onboarding_fragment) {
    /**
     * Read in onViewCreated; if it is unassigned by then, the call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTrackingManager: Analytics
    /**
     * Read only by the view-model factory, which runs on the first access of viewModel.
     */
    lateinit var locationManager: LocationManager
    /**
     * Null outside the view's lifetime, so the binding!! accesses throw if used before
     * onCreateView or after onDestroyView.
     */
    var binding: FragmentOnboardingBinding? = null
    /**
     * Holds the instance registered in onViewCreated so onDestroyView can unregister that same
     * object.
     */
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback
    var animateOnEnter = true

    /**
     * Scoped to the host activity, so fragments of one activity share the instance. The factory
     * runs only when none exists yet, capturing the location state at that moment.
     */
    val viewModel by activityViewModels<OnboardingViewModel> {
        OnboardingViewModel.Factory(
            locationManager.isLocationEnabled()
        )
    }

    /**
     * Indices follow the order of the four items built in onViewCreated, e.g. page 2 gives
     * "Be_On_time"; any other index gives "".
     */
    fun currentPageName() = when ((binding!!.onboardingViewPager).currentItem) {
        0 -> "Explore_The_Stores"
        1 -> "Its_A_Surprise"
        2 -> "Be_On_time"
        3 -> "Collect_And_Celebrate"
        else -> ""
    }

    fun fadeIn(view: View) {
        view.alpha = 0f
        // Starting from alpha 0 makes the 700 ms animation run in full even if the view was
        // already visible.
        view.animate().alpha(1f).setDuration(700L).start()
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here without attaching; the fragment framework adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.onboarding_fragment, container, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = R.id.btnBack
        // Seven lookups follow the same nested pattern, with missingId advanced before each so a
        // failure names the first absent view.
        val btnBack = SettingsProvider.findChildViewById(view, R.id.btnBack) as AppCompatButton?
        if (btnBack != null) {
            missingId = R.id.btnGotIt
            val btnGotIt =
                SettingsProvider.findChildViewById(view, R.id.btnGotIt) as AppCompatButton?
            if (btnGotIt != null) {
                missingId = R.id.btnNext
                val btnNext =
                    SettingsProvider.findChildViewById(view, R.id.btnNext) as AppCompatButton?
                if (btnNext != null) {
                    missingId = R.id.btnSkip
                    val btnSkip =
                        SettingsProvider.findChildViewById(view, R.id.btnSkip) as AppCompatTextView?
                    if (btnSkip != null) {
                        missingId = R.id.ivBackArrow
                        val ivBackArrow =
                            SettingsProvider.findChildViewById(view, R.id.ivBackArrow) as AppCompatImageView?
                        if (ivBackArrow != null) {
                            missingId = R.id.onboardingTabLayout
                            val tabLayout =
                                SettingsProvider.findChildViewById(view, R.id.onboardingTabLayout) as TabLayout?
                            if (tabLayout != null) {
                                missingId = R.id.onboardingViewPager
                                val viewPager =
                                    SettingsProvider.findChildViewById(view, R.id.onboardingViewPager) as ViewPager2?
                                if (viewPager != null) {
                                    val root = view as ConstraintLayout
                                    this.binding = FragmentOnboardingBinding(
                                        root,
                                        btnBack,
                                        btnGotIt,
                                        btnNext,
                                        btnSkip,
                                        ivBackArrow,
                                        tabLayout,
                                        viewPager
                                    )
                                    // The root is returned only after binding is assigned, which
                                    // lets onViewCreated dereference binding safely.
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (
            binding!!.onboardingViewPager
        ).unregisterOnPageChangeCallback(onPageChangeCallback)
        // Dropping the binding releases view references while the fragment itself may outlive its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = (
            binding!!.onboardingViewPager
        )
        // The page order here fixes the indices that currentPageName maps to names.
        listOf(
            OnboardingItemData(
                animationFile = "onboarding_store_journey.json",
                title = getString(R.string.onboarding_explore_title),
                body = getString(R.string.onboarding_explore_body)
            ),
            OnboardingItemData(
                animationFile = "onboarding_surprise.json",
                title = getString(R.string.onboarding_ready_title),
                body = getString(R.string.onboarding_ready_body)
            ),
            OnboardingItemData(
                animationFile = "onboarding_pickup.json",
                title = getString(R.string.onboarding_reserve_title),
                body = getString(R.string.onboarding_reserve_body)
            ),
            OnboardingItemData(
                animationFile = "onboarding_collection.json",
                title = getString(R.string.onboarding_collect_title),
                body = getString(R.string.onboarding_collect_body)
            )
        ).also { viewPager.setAdapter(OnboardingAdapter(it)) }

        val tabLayout = (binding!!.onboardingTabLayout)
        // Tabs get no text or icon of their own
        TabLayoutMediator(
            tabLayout,
            binding!!.onboardingViewPager
        ) { _, _ -> }.attach()

        eventTrackingManager.trackScreen(
            AnalyticsScreen.SCREEN_HOW_IT_WORKS,
            "Source",
            "Onboarding"
        )

        (binding!!.btnNext).setOnClickListener(app.menu.ScreenActionClickListener(this, 1))
        (binding!!.btnBack).setOnClickListener(app.menu.NavigationClickListener(this, 1))

        val btnSkip = (binding!!.btnSkip)
        // Skip and Got it share the same listener type and argument.
        btnSkip.setOnClickListener(ScreenClickListener(this, 0))

        val btnGotIt = (binding!!.btnGotIt)
        btnGotIt.setOnClickListener(ScreenClickListener(this, 0))

        // The callback is stored before registration so onDestroyView unregisters exactly this
        // instance.
        OnboardingPageListener(this).also { onPageChangeCallback = it }.let {
            binding!!.onboardingViewPager.registerOnPageChangeCallback(
                it
            )
        }

        // Bound to viewLifecycleOwner, so the observer stops with the view and a recreated view
        // does not collect duplicate observers.
        viewModel.events.observe(
            viewLifecycleOwner,
            FilterOrOnboardingObserver(this, 1)
        )

        // Removed automatically with the view's lifecycle; if the fragment has no activity, no
        // callback is added.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            OnboardingBackCallback(this)
        )
    }
}

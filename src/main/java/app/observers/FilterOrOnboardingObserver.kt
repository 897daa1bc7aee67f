package app.observers

import androidx.lifecycle.Observer
import app.analytics.AnalyticsScreen
import app.onboarding.OnboardingFragment
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.model.local.StoreFilter

/**
 * One observer serves several screens: kind picks the branch, and target must have the type that
 * branch casts to.
 */
class FilterOrOnboardingObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The how-it-works pages were closed: reports the page they were left on, and whether
            // location is enabled (the value OnboardingViewModel.finishOnboarding posts).
            1 -> {
                val fragment = target as OnboardingFragment
                fragment.eventTrackingManager.trackEventWithProperties(
                    AnalyticsScreen.SCREEN_HOW_IT_WORKS,
                    mapOf("Page" to fragment.currentPageName(), "Location_Enabled" to value)
                )
            }
            // The filter screen's categories were reset: show them.
            3 -> (target as FilterActivity).bindCategories(value as StoreFilter)
        }
    }
}

/*
 * Shows a header with the current location label and icon, a search-distance text and a profile
 * icon. The init block inflates the layout into this view, wires both click targets and observes
 * two per-user preferences, the stored location name and the radius. A change to either one
 * redraws its part of the header. loadLocation reads the same values directly for an immediate
 * refresh. The label and icon follow the stored search mode, and the profile icon follows a
 * per-user prompt flag and the remote-config tab string.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.Impact
import app.util.Helpers
import app.config.RemoteConfigHolder
import app.database.RepositoryProvider
import databinding.LocationHeaderViewBinding
import app.format.DistanceFormatter
import app.customview.LocationHeaderClickHandler
import app.prefs.AppPreferences
import util.LongPreferenceLiveData
import util.StringPreferenceLiveData

/**
 * The view is its own LifecycleOwner, so the preference observers run only while attached: RESUMED
 * on attach and CREATED on detach, which pauses them until the next attach.
 */
class LocationHeaderView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : ConstraintLayout(context!!, attrs), LifecycleOwner {

    /**
     * Must stay declared above the init block, because observe(this) in init reads getLifecycle()
     * and would find this field unset otherwise.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Assigned once in init before anything reads it, so later methods can use it without null
     * checks.
     */
    private var binding: LocationHeaderViewBinding

    companion object {
        /** These keys are built on each use, with the user id current then. */
        val yourLocationKey get() = RepositoryProvider.instance.user().userId + "_yourlocation"

        val radiusKey get() = RepositoryProvider.instance.user().userId + "_customSelectedRadiusLong"
    }

    init {
        val inflater = LayoutInflater.from(this.context)
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // rather than a separate view.
        binding = DataBindingUtil.inflate(inflater, R.layout.location_header_view, this, true)
        Helpers.onClick(binding.discoverLocationPicker, LocationHeaderClickHandler(this))
        binding.ivDiscoverUserProfile.setOnClickListener {
            // The callback is read at click time, so one assigned after construction still fires;
            // while it is null the click does nothing.
            this@LocationHeaderView.onUserIconClick?.invoke()
        }
        // No stored name gives "", so updateLocationLabel falls back to the text of the search mode.
        StringPreferenceLiveData(
            AppPreferences.userPrefs,
            yourLocationKey,
            ""
        ).observe(this) {
            // Runs on each emission of the stored name, once the view's lifecycle is active, and
            // refreshes the profile icon as well.
            updateLocationLabel(it)
            updateImpactIcon()
        }
        // the radius is stored as the long bits of a double
        LongPreferenceLiveData(AppPreferences.userPrefs, radiusKey, 0.0.toBits()).observe(this) {
            // The emitted bits are not used; the radius is read again through
            // AppPreferences.getCustomSelectedRadius().
            val radius = AppPreferences.getCustomSelectedRadius()
            showDistance(radius)
        }
    }

    var onChangeLocation: (() -> Unit)? = null
    var onUserIconClick: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Reads the preferences directly, so the header updates even while detached, when the
     * observers are paused.
     */
    fun loadLocation() {
        val radius = AppPreferences.getCustomSelectedRadius()
        showDistance(radius)
        val address =
            AppPreferences.userPrefs.getString(RepositoryProvider.instance.user().userId + "_yourlocation", "")
      // A missing key returns the "" default, so the not-null assertion holds for that case and
      // the label falls back to the mode text.
      updateLocationLabel(address!!)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun setLocationIcon(resId: Int) {
        binding.ivLocationIcon.background =
            ContextCompat.getDrawable(this@LocationHeaderView.context, resId)
    }

    /**
     * A radius of exactly 0.0 means none was chosen, so a default is formatted instead: 8.045 when
     * DistanceFormatter reports imperial, otherwise 10.0; a radius of 5.0 formats as 5.0.
     */
    fun showDistance(customSelectedRadius: Double) {
        binding.tvDistance.visibility = View.VISIBLE
        binding.tvDistance.text = String.format(
            context.getString(R.string.location_picker_distance_toolbar),
            if (customSelectedRadius == 0.0) {
                DistanceFormatter.format(if (DistanceFormatter.isImperial()) 8.045 else 10.0)
            } else {
                DistanceFormatter.format(customSelectedRadius)
            }
        )
    }

    fun updateLocationLabel(yourLocation: String) {
        // The when has no else branch, so any other mode string leaves the picker, label and icon
        // as they were.
        when (AppPreferences.getSearchMode()) {
            "No selected location" -> {
                binding.discoverLocationPicker.visibility = View.GONE
                val userId = RepositoryProvider.instance.user().userId
                // Putting null removes the stored name, so a later switch to another mode shows
                // that mode's fallback text until a name is saved again.
                AppPreferences.userPrefs.edit().putString(userId + "_yourlocation", null).apply()
            }

            "Your location" -> {
                binding.discoverLocationPicker.visibility = View.VISIBLE
                binding.tvLocation.text = yourLocation.ifEmpty {
                    this@LocationHeaderView.resources.getString(R.string.location_picker_your_location)
                }
                setLocationIcon(R.drawable.ic_location_arrow_solid)
            }

            "Selected location" -> {
                binding.discoverLocationPicker.visibility = View.VISIBLE
                binding.tvLocation.text = yourLocation.ifEmpty {
                    this@LocationHeaderView.resources.getString(R.string.location_picker_chosen_location)
                }
                setLocationIcon(R.drawable.ic_map_marker_green)
            }
        }
    }

    fun updateImpactIcon() {
        val userId=RepositoryProvider.instance.user().userId
        val magicBagCount =AppPreferences.userPrefs.getInt(userId + "_magicBagCount", 0)
        val hasClickedOnImpactPrompt =AppPreferences.userPrefs.getBoolean(userId + "_hasClickedOnImpactPrompt",false)
        val impact = Impact(magicBagCount, hasClickedOnImpactPrompt)
        // Only the prompt flag and the tab string decide visibility; the magic bag count only goes
        // into Impact. The icon shows only when the prompt was not clicked and the tab string
        // contains "Discover_icon" in any case.
        binding.ivDiscoverUserProfile.visibility =
            if (impact.hasClickedOnImpactPrompt || RemoteConfigHolder.getSelectedTab()
                    .contains("Discover_icon", true).not()
            )
                View.GONE
            else
                View.VISIBLE
    }

}

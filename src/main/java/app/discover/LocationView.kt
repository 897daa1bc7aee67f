package app.discover

import android.content.Context
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.rows.DiscoverRow
import app.state.LoadResult
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** The row that asks for the user's location; its content moves back when a sheet over it closes. */
class LocationView(context: Context) : DiscoverRowView(context, R.layout.discover_location_view) {

    @JvmField
    val binding = Binding(requireViewById(R.id.contentLayout))

    class Binding(@JvmField val contentLayout: MotionLayout)

    init {
        // Asks for the device's location (request 201); a place can be chosen in the picker instead.
        requireViewById<GenericErrorView>(R.id.locationErrorView).showResult(LoadResult.NoLocation)
        requireViewById<View>(R.id.btnChooseLocation).setOnClickListener {
            (FragmentComponentManager.findActivity(context) as MainActivity).navigator.openLocationPicker()
        }
    }
}

/** The Discover row of that view, shown in place of the buckets while no location is stored. */
object LocationRow : DiscoverRow {
    override fun getLayoutFile() = R.layout.discover_location_view
}

package app.discover

import android.content.Context
import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R

/** The row that asks for the user's location; its content moves back when a sheet over it closes. */
class LocationView(context: Context) : DiscoverRowView(context, R.layout.discover_location_view) {

    @JvmField
    val binding = Binding(requireViewById(R.id.contentLayout))

    class Binding(@JvmField val contentLayout: MotionLayout)
}

package app.discover

import android.content.Context
import com.app.tgtg.R

/** The row shown when nothing is on offer within the chosen distance. */
class NothingWithinDistanceView(context: Context) : DiscoverRowView(context, R.layout.discover_nothing_within_distance_view)

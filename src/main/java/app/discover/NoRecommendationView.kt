package app.discover

import android.content.Context
import com.app.tgtg.R

/** The row shown when there are no recommendations; it can be closed. */
class NoRecommendationView(context: Context) : DiscoverRowView(context, R.layout.discover_no_recommendation)

package app.discover

import android.content.Context
import com.app.tgtg.R

/** The row shown where the app is not live yet. */
class NotLiveHereView(context: Context) : DiscoverRowView(context, R.layout.discover_not_live_here_view)

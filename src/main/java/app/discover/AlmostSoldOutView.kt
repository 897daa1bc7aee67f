package app.discover

import android.content.Context
import com.app.tgtg.R

/** The row that tells items are almost sold out. */
class AlmostSoldOutView(context: Context) : DiscoverRowView(context, R.layout.discover_almost_sold_out_view)

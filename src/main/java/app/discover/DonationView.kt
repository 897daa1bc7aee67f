package app.discover

import android.content.Context
import com.app.tgtg.R

/** A row that asks for a donation. */
class DonationView(context: Context) : DiscoverRowView(context, R.layout.discover_donation_view)

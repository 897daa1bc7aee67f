package app.discover

import android.content.Intent
import android.content.Context
import android.view.View
import android.widget.TextView
import app.rows.DiscoverRow
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** A row that asks for a donation: the store of the bucket's donation item; Donate opens the donation flow. */
class DonationView(context: Context) : DiscoverRowView(context, R.layout.discover_donation_view) {
    override fun setDiscoverRow(row: DiscoverRow) {
        super.setDiscoverRow(row)
        val item = (row as? DiscoverBucket)?.items?.firstOrNull() ?: return
        requireViewById<TextView>(R.id.donationStore).text = item.store.storeName
        requireViewById<View>(R.id.btnDonate).setOnClickListener {
            context.startActivity(Intent(context, DonationActivity::class.java).putExtra("item", item).putExtra("enter_from", "donation"))
        }
    }
}

package app.discover.items

import app.rows.DiscoverRow
import com.app.tgtg.R

/** The row the Discover list shows until the buckets arrive: a bucket row with no cards yet. */
class PlaceholderItem : DiscoverRow {
    override fun getLayoutFile() = R.layout.discover_bucket_view
}

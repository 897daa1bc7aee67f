/*
 * Shows a store's items in a RecyclerView, one inflated row each. The caller fills items and sets
 * availableCount, and each bind reads both by position. Rows from availableCount onward draw at
 * half opacity.
 */
package app.zenmelix

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.DistanceFormatter
import app.util.DeviceInfo
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item

/**
 * A store's items, one row each: name, stock and price. The first [availableCount] are the ones
 * still on sale; the rows after them are greyed out.
 */
class ItemListAdapter(private val activity: Activity) : RecyclerView.Adapter<ItemListAdapter.Holder>() {
    /**
     * Changing this list or availableCount does not redraw anything by itself; the caller must
     * notify the adapter afterwards.
     */
    val items = ArrayList<Item>()
    var availableCount = 0

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.store_item_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.tvItemName).text = DeviceInfo.getItemName(activity, item)
            findViewById<TextView>(R.id.tvStock).text = DeviceInfo.getStockText(activity, item, false)
            findViewById<TextView>(R.id.tvPrice).text = DistanceFormatter.formatPrice(item.information.displayPrice)
            // Alpha is set on both branches so a recycled row never keeps its old fade. With
            // availableCount 3, rows 0 to 2 are opaque and row 3 onward is 0.5.
            alpha = if (position < availableCount) 1f else 0.5f
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

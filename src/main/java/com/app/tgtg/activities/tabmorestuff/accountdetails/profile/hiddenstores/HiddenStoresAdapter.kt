/*
 * Backs the hidden stores list: each row is a HiddenStoreItemView built with the adapter's two
 * callbacks and bound to the item at its position and to the current mode.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.Item
import solbenia.HiddenStoreItemView

/** One HiddenStoreItemView a hidden store, in the screen's display mode. */
class HiddenStoresAdapter(private val onShow: Consumer<Item>, private val onDelete: Consumer<Item>) :
    RecyclerView.Adapter<HiddenStoresAdapter.Holder>() {
    val items = ArrayList<Item>()
    var mode = HiddenStoreItemView.DEFAULT_MODE

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(HiddenStoreItemView(parent.context, onShow, onDelete))

    /**
     * The mode is set on every bind, so a changed mode reaches only rows bound after the change
     * until the list is notified.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.item = items[position]
        holder.view.setMode(mode)
    }

    class Holder(val view: HiddenStoreItemView) : RecyclerView.ViewHolder(view)
}

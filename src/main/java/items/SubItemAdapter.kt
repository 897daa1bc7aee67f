/*
 * Feeds one Discover row's mixed list to a RecyclerView, using the layout id as the view type.
 * StoreInformation entries get the inflated supermarket card, and all other entries get an
 * ItemCard built in code. Item cards bind themselves with this adapter. Store cards get a click
 * that reports the store and this adapter to storeConsumer.
 */
package items

import adapter.ItemSelectionListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import app.discover.BaseDiscoverView
import app.discover.ItemCard
import app.discover.SupermarketView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.DiscoverItem
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item

/**
 * The cards of one Discover row: item cards, or store cards for a row of stores. label names the
 * row the cards belong to.
 */
class SubItemAdapter(@JvmField var label: String? = null) : RecyclerView.Adapter<SubItemAdapter.Holder>() {
    /**
     * Callers fill this list directly; each entry must be an Item or a StoreInformation, since
     * binding casts to one of them.
     */
    @JvmField
    val items = ArrayList<Any>()
    /**
     * itemConsumer and the two favorite consumers are not read in this class; ItemCard gets the
     * whole adapter in bind.
     */
    var itemConsumer: ItemSelectionListener<BaseDiscoverView, SubItemAdapter>? = null
    var storeConsumer: ItemSelectionListener<StoreInformation, SubItemAdapter>? = null
    var favoriteClickConsumer: Consumer<in DiscoverItem>? = null
    var favoriteAdapterConsumer: Consumer<SubItemAdapter>? = null

    override fun getItemCount() = items.size

    /**
     * Returning the layout id lets onCreateViewHolder inflate straight from viewType; for example,
     * a store entry yields discover_supermarket_card.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is StoreInformation) R.layout.discover_supermarket_card else R.layout.discover_item_card

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        if (viewType == R.layout.discover_item_card) ItemCard(parent.context)
        else LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        // A view that is neither an ItemCard nor a SupermarketView is left unbound.
        if (view is ItemCard) {
            view.bind(items[position] as Item, this)
        } else if (view is SupermarketView) {
            val store = items[position] as StoreInformation
            view.item = store
            // The listener is reset on every bind, so a recycled card reports the store now at its
            // position; a null storeConsumer makes the tap do nothing.
            view.setOnClickListener { storeConsumer?.onStoreSelected(store, this) }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

package app.discover

import android.content.Context
import android.widget.TextView
import app.format.DistanceFormatter
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item
import items.SubItemAdapter

/** The card of one item: its store, price, distance and favourite heart. */
class ItemCard(context: Context) : BaseDiscoverView(context, null) {

    init {
        inflate(context, R.layout.discover_item_card, this)
        setItemContainer(requireViewById(R.id.clContainer))
        setupViews()
    }

    fun bind(item: Item, adapter: SubItemAdapter) {
        // The same item turning favourite (the heart's answer) pulses; a newly bound card doesn't.
        val sameItem = (this.item as? Item)?.information?.itemId == item.information.itemId
        this.item = item
        this.adapter = adapter
        requireViewById<TextView>(R.id.storeName).text = item.store.storeNameAndBranch
        requireViewById<TextView>(R.id.tvPrice).text = DistanceFormatter.formatPrice(item.information.displayPrice)
        requireViewById<TextView>(R.id.distance).text = DistanceFormatter.format(item.distance)
        val heart = requireViewById<FavoriteIconView>(R.id.favIcon)
        heart.setFavorite(item.favorite, sameItem && item.favorite && !heart.isFavorite)
    }
}

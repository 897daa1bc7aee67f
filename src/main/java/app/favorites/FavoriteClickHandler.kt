package app.favorites

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

/**
 * A favourite tap in the item screen's nearby list: the item is added to the favourites.
 */
class FavoriteClickHandler(val activity: ItemViewActivity) : (Item) -> Unit {
    override fun invoke(item: Item) = activity.viewModel.itemAddedAsFavorite(item)
}

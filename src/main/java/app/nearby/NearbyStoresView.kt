package app.nearby

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.favorites.FavoriteClickHandler
import com.app.tgtg.model.remote.item.response.Item

/**
 * The item screen's nearby list: under its title, one row a nearby item with its store's name; a
 * tap on a row adds that item to the favourites.
 */
class NearbyStoresView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** The item the screen shows; the list leaves it out. */
    var item: Item? = null
    private var onFavoriteClick: FavoriteClickHandler? = null

    init {
        orientation = VERTICAL
    }

    fun setData(items: List<*>) {
        if (childCount > 1) removeViews(1, childCount - 1)
        for (nearby in items.filterIsInstance<Item>().filter { it.information.itemId != item?.information?.itemId }) {
            addView(TextView(context).apply {
                text = nearby.store.storeNameAndBranch
                setPadding(48, 16, 16, 16)
                setOnClickListener { onFavoriteClick?.invoke(nearby) }
            })
        }
    }

    fun setOnFavoriteClick(handler: FavoriteClickHandler) {
        onFavoriteClick = handler
    }
}

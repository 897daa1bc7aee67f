package app.favorites.view

import com.app.tgtg.model.remote.item.response.Item

/** Told of what happens to the rows of the favourites list. */
interface FavoriteItemListener {
    /** The item's favourite flag changed: its row goes and the backend is told. */
    fun onFavoriteChanged(item: Item)

    fun onItemClick(item: Item)
}

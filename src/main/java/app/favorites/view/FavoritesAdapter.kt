/*
 * Lists favourites, where each row is a BrowseItemDelegate that supplies its view type, layout and
 * binding. With items null the count is 0; the other methods assume a list is set.
 */
package app.favorites.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browse.item.BrowseItemDelegate

/** The favourites list: one browse row a favourite; a tap on a row tells [listener]. */
class FavoritesAdapter(
    @JvmField val listener: FavoriteItemListener,
    @JvmField var items: MutableList<BrowseItemDelegate>?
) : RecyclerView.Adapter<FavoritesAdapter.ItemViewHolder>() {
    @JvmField
    var hasLoadingItem = false

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int) = items!![position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The layout comes from the first row of that type, so all rows of one type must share a
        // layout.
        val layout = items!!.first { it.type == viewType }.layout
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false), listener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val row = items!![position]
        // Each bind asks the row for a fresh holder over the same itemView. Rows with no item get
        // a null listener, which also clears one left by an earlier bind.
        row.onBindViewHolder(row.onCreateViewHolder(holder.itemView), emptyList())
        holder.itemView.setOnClickListener(row.item?.let { ActionClickListener(holder, it, 0) })
    }

    class ItemViewHolder(view: View, @JvmField val listener: FavoriteItemListener) : RecyclerView.ViewHolder(view)
}

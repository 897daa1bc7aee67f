// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/ScreenObserver compiles against.
package app.favorites.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browse.item.BrowseItemDelegate

class FavoritesAdapter(@JvmField var items: MutableList<BrowseItemDelegate>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var hasLoadingItem = false

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}

package app.discover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.DiscoverItem
import com.app.tgtg.customview.FavoriteIconView
import items.SubItemAdapter

/**
 * A card in a Discover row. A tap on its container reports the card to its list's item consumer;
 * a tap on its heart, if it has one, reports the item to the list's favourite consumers.
 */
open class BaseDiscoverView(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var item: DiscoverItem? = null
    var adapter: SubItemAdapter? = null
    private var itemContainer: View? = null

    fun setItemContainer(container: View?) {
        itemContainer = container
    }

    fun setupViews() {
        itemContainer?.setOnClickListener {
            adapter?.let { it.itemConsumer?.onStoreSelected(this, it) }
        }
        findViewById<FavoriteIconView>(R.id.favIcon)?.setOnClickListener {
            val adapter = adapter ?: return@setOnClickListener
            adapter.favoriteAdapterConsumer?.accept(adapter)
            item?.let { adapter.favoriteClickConsumer?.accept(it) }
        }
    }
}

/*
 * Turns a tap on a Discover card into a launch of the item screen for that card's item. It passes
 * the item id, the source screen, and the tapped list's label as the bucket id.
 */
package app.menu

import adapter.ItemSelectionListener
import android.content.Intent
import app.discover.BaseDiscoverView
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import items.SubItemAdapter

/** Opens the item screen for a tapped card; the card's list names the bucket it came from. */
class ItemClickHandler(private val fragment: DiscoverFragment) : ItemSelectionListener<BaseDiscoverView, SubItemAdapter> {
    override fun onStoreSelected(card: BaseDiscoverView, adapter: SubItemAdapter) {
        // A card whose item is not an Item, or is null, is ignored and opens nothing.
        val item = card.item as? Item ?: return
        val activity = fragment.requireActivity()
        val intent = Intent(activity, ItemViewActivity::class.java)
            .putExtra("item_id", item.information.itemId)
            .putExtra("enter_from", "discover")
            .putExtra("resumePaymentFlow", false)
            .putExtra("isFromDeeplink", false)
            .putExtra("bucketId", adapter.label)
        activity.startActivity(intent)
        // Called right after startActivity so the slide from the right replaces the default
        // transition.
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}

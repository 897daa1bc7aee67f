/*
 * A card that inflates the upsell layout and, when tapped, opens UpsellStoresActivity with the
 * pickup location's coordinates and a slide transition. showUpsellCard shows or hides the root
 * layout. Views looked up by id are kept in viewCache, so repeated lookups skip findViewById.
 * bindOrder only stores the order, so pickupLocation must be set separately before a tap if the
 * location is to be passed on.
 */
package app.orderstatus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.UpsellStoresActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.StoreLocation
import app.util.Helpers

class UpsellCardView(context: Context) : OrderCardView(context) {
    /**
     * Shows or hides the card's root layout.
     */
    var showUpsellCard = false
        set(value) {
            field = value
            Helpers.setVisible(findCachedViewById(R.id.rootUpsellLayout) as LinearLayout, value)
        }

    var pickupLocation: StoreLocation? = null

    val viewCache = mutableMapOf<Int, View>()

    init {
        inflate(context, R.layout.order_upsell_card, this)
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )

        Helpers.onClick(findCachedViewById(R.id.rootUpsellLayout) as LinearLayout) {
            // The hosting context must be an Activity, or this cast throws on tap.
            val activity = context as Activity
            // This is read at tap time, so a null pickupLocation sends a null extra.
            val latLng = pickupLocation?.latLngInfo
            val intent = Intent(activity, UpsellStoresActivity::class.java).apply {
                putExtra("pickup_location", latLng)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }

    override fun bindOrder(order: Order) {
        this.order = order
    }

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Misses are not cached, so an id absent from the layout is searched again on every
            // call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}

/*
 * Lists the stores that have stock near a pickup location passed in the intent. onCreate sets the
 * title, then builds a stock-only item request around that location and fetches it in
 * lifecycleScope through the app component's item repository. It adds one tappable row per item,
 * and each row opens ItemViewActivity with that item's id.
 */
package com.app.tgtg.activities.orderview

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.bootstrap.AppComponent
import app.bootstrap.BaseApplication
import app.format.toPrice
import app.prefs.AppPreferences
import app.util.DeviceInfo
import app.util.TokenUtil
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import kotlinx.coroutines.launch

/**
 * The stores with food left within the user's radius of an order's pickup (pickup_location); a
 * tap opens the item.
 */
class UpsellStoresActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.list_screen)
        findViewById<TextView>(R.id.listTitle).setText(R.string.order_upsell_stores_title)
        // Without a "pickup_location" extra the screen keeps only its title and fetches nothing.
        val location = intent.getParcelableExtra<LatLngInfo>("pickup_location") ?: return
        val list = findViewById<LinearLayout>(R.id.list)
        lifecycleScope.launch {
            try {
                // The token is checked before the request, and a failure here skips the fetch and
                // goes to the catch below.
                TokenUtil.validateToken()
                // The radius is the user's own when it is positive and falls back to 10.0
                // otherwise, so a stored 0.0 gives 10.0 and 3.5 stays 3.5.
                val request = ListItemRequest.Builder().setLocation(location)
                    .setRadius(AppPreferences.getCustomSelectedRadius().takeIf { it > 0.0 } ?: 10.0)
                    .setWithStockOnly(true).build()
                val items = ((application as BaseApplication).generatedComponent() as AppComponent)
                    .itemRepositoryProvider.get().fetchItemList(request).items
                items.forEach { item ->
                    val row = layoutInflater.inflate(R.layout.list_row, list, false) as TextView
                    row.text = "${item.store.storeNameAndBranch}  ${item.information.displayPrice.toPrice()}"
                    row.setOnClickListener {
                        startActivity(Intent(this@UpsellStoresActivity, ItemViewActivity::class.java).putExtra("item_id", item.information.itemId))
                    }
                    list.addView(row)
                }
            } catch (e: Exception) {
                // Any failure, whether from the token, the fetch or building rows, is passed to
                // handleError; rows already added stay on screen.
                DeviceInfo.handleError(this@UpsellStoresActivity, e)
            }
        }
    }
}

// The view properties that the Kotlin Android Extensions plugin generates for layout
// order_status_module_view (no such compiler plugin here), written as it would: one per id read.
package kotlinx.android.synthetic.main.order_status_module_view.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/**
 * Each property runs findViewById on every read and keeps nothing, so a bind that reads one often
 * can hold it in a local. The receiver must be the inflated order_status_module_view or a view
 * containing it. If the id is missing, the non-null return type makes Kotlin throw at the read; a
 * view of another class with that id fails the cast.
 */
val View.parentLayout: LinearLayout get() = findViewById(R.id.parentLayout)
val View.imStatus: ImageView get() = findViewById(R.id.imStatus)
val View.tvStatus: TextView get() = findViewById(R.id.tvStatus)
val View.tvCollectDate: TextView get() = findViewById(R.id.tvCollectDate)
val View.collectionInfoLayout: LinearLayout get() = findViewById(R.id.collectionInfoLayout)
val View.tvCollectTime: TextView get() = findViewById(R.id.tvCollectTime)
val View.uncollectedMessageLayout: LinearLayout get() = findViewById(R.id.uncollectedMessageLayout)
val View.tvStoreName: TextView get() = findViewById(R.id.tvStoreName)
val View.tvItemName: TextView get() = findViewById(R.id.tvItemName)
val View.tvQuantityLabel: TextView get() = findViewById(R.id.tvQuantityLabel)
/**
 * Typed only as ViewGroup, so any layout class with this id fits.
 */
val View.priceContainer: ViewGroup get() = findViewById(R.id.priceContainer)
val View.tvOrderID: TextView get() = findViewById(R.id.tvOrderID)
/**
 * tvOrderID and bigOrderId are separate ids; each lookup returns the first match in the tree.
 */
val View.bigOrderId: TextView get() = findViewById(R.id.bigOrderId)
val View.storeInfoLayout: LinearLayout get() = findViewById(R.id.storeInfoLayout)
val View.storeAddress: TextView get() = findViewById(R.id.storeAddress)
val View.extraInfoLayout: LinearLayout get() = findViewById(R.id.extraInfoLayout)
val View.tvExtraInfo: TextView get() = findViewById(R.id.tvExtraInfo)
val View.foodSafetyLayout: LinearLayout get() = findViewById(R.id.foodSafetyLayout)
val View.tvFoodSafety: TextView get() = findViewById(R.id.tvFoodSafety)
/**
 * Read as a TextView, so a Button with this id also fits, while btnCancel and btnNeedHelp require
 * a Button.
 */
val View.foodSafetyBtn: TextView get() = findViewById(R.id.foodSafetyBtn)
val View.packagingLayout: LinearLayout get() = findViewById(R.id.packagingLayout)
val View.tvPackaging: TextView get() = findViewById(R.id.tvPackaging)
val View.btnCancel: Button get() = findViewById(R.id.btnCancel)
val View.cancelOrderHelpText: TextView get() = findViewById(R.id.cancelOrderHelpText)
val View.cancelledInfoText: TextView get() = findViewById(R.id.cancelledInfoText)
val View.btnNeedHelp: Button get() = findViewById(R.id.btnNeedHelp)
/**
 * A plain View, so only the id has to exist in the layout.
 */
val View.bottomMarginView: View get() = findViewById(R.id.bottomMarginView)

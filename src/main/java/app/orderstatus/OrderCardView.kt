/*
 * An abstract LinearLayout card for orders; subclasses implement bindOrder and may keep the order
 * in order.
 */
package app.orderstatus

import android.content.Context
import android.widget.LinearLayout
import com.app.tgtg.model.remote.Order

abstract class OrderCardView(context: Context) : LinearLayout(context) {

    var order: Order? = null

    abstract fun bindOrder(order: Order)
}

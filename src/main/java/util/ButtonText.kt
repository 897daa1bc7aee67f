package util

import android.content.Context
import app.format.DistanceFormatter
import app.util.DeviceInfo
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item

/** The buy button's text: the price to buy [item] for while it can be bought, else sold out. */
fun formatButtonText(context: Context, item: Item, buyable: Boolean): String =
    if (buyable && DeviceInfo.isAvailable(item)) {
        context.getString(R.string.item_view_buy, DistanceFormatter.formatPrice(item.information.displayPrice))
    } else {
        context.getString(R.string.stock_sold_out)
    }

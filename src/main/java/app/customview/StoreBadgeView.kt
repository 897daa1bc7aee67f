/*
 * A small badge built in one of two layouts: a payment-option icon, or a store badge with an icon,
 * a label and a numeric category title. Each constructor records its layout type and finds child
 * views through a per-view cache.
 */
package app.customview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.options.MenuOption
import com.app.tgtg.R
import java.text.NumberFormat

internal class StoreBadgeView : LinearLayout {
    constructor(
        context: Context,
        iconRes: Int
    ) : super(context) {
        layoutType = 0
        inflate(context, R.layout.payment_option_icon_list_item, this)
        (findCachedView(R.id.icon) as ImageView).setImageResource(iconRes)
    }

    constructor(
        context: Context,
        storeBadge: MenuOption
    ) : super(context) {
        layoutType = 1
        // The category value gets the locale's digit grouping plus a trailing +, so 1000 becomes
        // 1,000+ in English, and then goes into the title string.
        View.inflate(context, R.layout.store_badge_layout, this)

        (findCachedView(R.id.imBadgeIcon) as ImageView)
            .setImageResource(storeBadge.getIconRes())

        (findCachedView(R.id.tvBadgeLabel) as TextView)
            .text = storeBadge.formatLabel(context)

        (findCachedView(R.id.tvCategoryTitle) as TextView)
            .text = NumberFormat.getInstance().let { formatter ->
                resources.getString(storeBadge.title)
                    .format(
                        formatter.format(storeBadge.value)
                                + "+"
                    )
            }
    }

    // 0: payment option icon layout, 1: store badge layout
    val layoutType: Int

    /**
     * This is initialized before either constructor body runs, so the constructors can already
     * call findCachedView.
     */
    var viewCache = mutableMapOf<Int, View?>()
    fun findCachedView(
        id: Int
    ): View? = when (layoutType) {
            // A view that is not found makes the method return null without caching anything, so a
            // later call searches again.
            0 -> viewCache[id] ?: run {
                viewCache[id] = findViewById<View>(id) ?: return null
                viewCache[id]
            }
            else -> viewCache[id] ?: run {
                viewCache[id] = findViewById<View>(id) ?: return null
                viewCache[id]
            }
        }
}

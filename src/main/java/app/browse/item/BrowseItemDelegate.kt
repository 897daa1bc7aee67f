/*
 * Binds one Item to a browse-list row in a RecyclerView adapter. It fills the cover image, logo,
 * store and item names, pickup time, price, stock badge, new tag, struck-through regular value,
 * availability dimming, distance, rating and a spoken description. From AdapterDelegate, type and
 * layout identify the row, onCreateViewHolder wraps the inflated view, and onBindViewHolder does
 * all the work each time the row is shown. Child views are looked up by id on every bind, and each
 * branch sets visibility and alpha explicitly, so a recycled row never keeps values from a
 * previous item. When item is null, only the selection state is applied.
 */
package app.browse.item

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import app.util.Helpers

import dagger.hilt.android.internal.managers.FragmentComponentManager

import app.format.DistanceFormatter

import checks.PickupChecks

import java.text.DecimalFormat

import app.util.DeviceInfo
import app.util.ViewUtils
import util.PickupTimeFormatter

import adapter.AdapterDelegate

/**
 * item may be null, in which case the row shows no item data; onItemClick always receives a
 * non-null item and is wired to the favorite icon tap.
 */
open class BrowseItemDelegate(
    val item: Item?,
    val onItemClick: (item: Item) -> Unit
) :
    AdapterDelegate<BrowseItemDelegate.ViewHolder?>() {
    /**
     * View type reported to the adapter, reusing the row's resource id as the integer key.
     */
    override val type: Int
        get() = R.id.browse_list_item
    /**
     * Row layout; every id looked up in onBindViewHolder must exist in it, or findViewById returns
     * null and the bind throws.
     */
    override val layout: Int
        get() = R.layout.list_item_view

    /**
     * Wraps the root view without caching children, so every lookup happens again on each bind.
     */
    override fun onCreateViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * payloads is never read: every bind redraws the whole row, whatever changed.
     */
    override fun onBindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        // Applied before the null check so a recycled row never keeps the previous selection
        // state.
        holder.view.isSelected = isSelected
        item?.let {
            val currentUrl = it.information.coverPicture.currentUrl
            // Clears the old cover first so a recycled row does not keep showing the previous
            // item's image while the new one loads.
            ViewUtils.clearImage(holder.view.findViewById(R.id.ivStoreCoverImage))
            // findActivity walks the view's context, which Hilt may wrap, to reach the hosting
            // Activity for the loader; the cast throws if no Activity is found.
            ViewUtils.loadImage(
                FragmentComponentManager.findActivity(holder.view.context) as Activity,
                currentUrl,
                holder.view.findViewById(R.id.ivStoreCoverImage)
            )
            val currentLogoUrl = item.logoPicture.currentUrl
            // Same clear-then-load sequence as the cover, for the store logo.
            ViewUtils.clearImage(holder.view.findViewById(R.id.ivStoreLogo))
            ViewUtils.loadLogo(
                FragmentComponentManager.findActivity(holder.view.context) as Activity,
                currentLogoUrl,
                holder.view.findViewById(R.id.ivStoreLogo)
            )
            // Hides the store name when ViewUtils.isEmpty reports it empty; the other branch also
            // sets VISIBLE so a row hidden earlier reappears.
            if (ViewUtils.isEmpty(item.store.storeNameAndBranch)) {
                holder.view.findViewById<TextView>(R.id.storeName).visibility = View.GONE
            } else {
                holder.view.findViewById<TextView>(R.id.storeName).text =
                    item.store.storeNameAndBranch
                holder.view.findViewById<TextView>(R.id.storeName).visibility = View.VISIBLE
            }
            holder.view.findViewById<TextView>(R.id.itemName).text =
                item.let { DeviceInfo.getItemName(holder.view.context, it) }
            holder.view.findViewById<TextView>(R.id.itemName).visibility = View.VISIBLE
            // Read once here because the pickup, distance and rating regions below all use them.
            val pickupInterval = item.pickupInterval
            val distance = item.distance
            val state = item.itemState

            holder.view.let {
                val tvPickupTimes = it.findViewById<TextView>(R.id.tvPickupTimes)
                it.findViewById<TextView>(R.id.tvPickupTimes).visibility = View.VISIBLE
                // Checked in order: the closed label if the item is inactive today or either
                // interval end is missing; the today template if the start is today; the tomorrow
                // template if it is tomorrow; otherwise the full formatted interval. Example: a
                // start tomorrow skips the first two cases and fills the tomorrow string with the
                // formatted time.
                val textContent =
                    if (state == ItemState.INACTIVE_TODAY || pickupInterval.intervalStart == null || pickupInterval.intervalEnd == null) {
                        it.context.getString(R.string.store_item_label_closed)
                    } else {
                        when {
                            // The start is already known to be non-null here; `== true` only turns
                            // the nullable result into a Boolean.
                            pickupInterval.intervalStart?.let { PickupTimeFormatter.isToday(it) } == true -> {
                                String.format(
                                    it.context.getString(R.string.discover_pickup_time_today),
                                    PickupTimeFormatter.formatPickupTime(
                                        it.context,
                                        pickupInterval
                                    )
                                )
                            }
                            pickupInterval.intervalStart?.let { PickupTimeFormatter.isTomorrow(it) } == true -> {
                                String.format(
                                    it.context.getString(R.string.discover_pickup_time_tomorrow),
                                    PickupTimeFormatter.formatPickupTime(
                                        it.context,
                                        pickupInterval
                                    )
                                )
                            }
                            else -> {
                                // Passes true as the last argument, where the spoken description
                                // below passes false for the same interval.
                                pickupInterval.let { it1 ->
                                    PickupTimeFormatter.formatPickupInterval(
                                        it.context,
                                        it1,
                                        state,
                                        true
                                    )
                                }
                            }
                        }
                    }
                tvPickupTimes.text = textContent
                // Black when isPast reports the start as past, dark brand green otherwise; this
                // colour is applied even when the text is the closed label.
                tvPickupTimes.setTextColor(
                    ContextCompat.getColor(
                        tvPickupTimes.context, when (PickupTimeFormatter.isPast(pickupInterval.intervalStart)) {
                            true -> android.R.color.black
                            else -> R.color.brand_green_dark
                        }
                    )
                )
            }
            // Price is formatted with the second argument 1; the struck-through value and the
            // spoken prices use the same call, so all of them share one format.
            holder.view.findViewById<TextView>(R.id.tvPrice).text =
                DistanceFormatter.formatPrice(item.information.displayPrice,1)
            // Grey when DeviceInfo.isAvailable is false, green otherwise, in step with the 0.4
            // dimming of the cover below.
            holder.view.findViewById<TextView>(R.id.tvPrice)
                .setTextColor(
                    ContextCompat.getColor(
                        holder.view.context,
                        when (DeviceInfo.isAvailable(item)) {
                            false -> R.color.gray
                            else -> R.color.brand_green_dark
                        },
                    )
                )
            holder.view.findViewById<FavoriteIconView>(R.id.favIcon)
                .setFavorite(item.favorite, false)

            // region stock Data
            holder.view.apply {
                // Shown only when isLastChange is true; false or null hides it.
                findViewById<ImageView>(R.id.tvStockImage).visibility =
                    if (item?.isLastChange == true) View.VISIBLE else View.GONE
                // With a known start that PickupChecks does not count as past, the stock line
                // shows the collection-date template filled with the parsed and formatted start
                // date; otherwise DeviceInfo.getStockText supplies the text.
                if (item?.pickupInterval?.intervalStart != null && !PickupChecks.isPastPickup(
                        item
                    )
                ) {
                    findViewById<TextView>(R.id.tvStockText).text =
                        context.getString(R.string.discover_bucket_collection_in_certain_date)
                        .format(
                            PickupTimeFormatter.formatDate(
                                PickupTimeFormatter.parseDate(item?.pickupInterval?.intervalStart)
                            )
                        )
                } else {
                    findViewById<TextView>(R.id.tvStockText).text =
                        DeviceInfo.getStockText(context, item,
                            false
                        )
                }
                // Background drawable is rebuilt on every bind from the item, with fixed arguments
                // false, false and 8.
                val background = findViewById<LinearLayout>(R.id.stockLayout)
                background.background =
                    DeviceInfo.getStockBackground(
                        context,
                        item, false, false, 8
                    )
            }
            // endregion stock Data

            // region new tag
            val newTag = item?.itemIsNew
            // Only itemIsNew == true shows the tag; false or null hide it.
            holder.view.findViewById<TextView>(R.id.tvNew).visibility =
                when (newTag) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            // endregion new tag

            // region old price
            holder.view.apply {
                findViewById<TextView>(R.id.tvOldPrice).apply {
                    // Shows the regular value only when displayValue exists and its minorUnits is
                    // non-zero; otherwise the view is hidden. Example: a value with minorUnits 0
                    // gives GONE, not a struck "0".
                    item?.information?.displayValue?.let {
                        if (it.minorUnits != 0) {
                            text = DistanceFormatter.formatPrice(item?.information?.displayValue,1)
                            // ORs the strikethrough into the existing paint flags, keeping the
                            // others; repeated binds leave it unchanged because OR is idempotent.
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    } ?: run {
                        visibility = View.GONE
                    }
                }
            }
            // endregion old price

            // region item status
            holder.view.apply {
                // Unavailable items dim the cover and gradient to 40% opacity; available ones
                // reset to 1.0, which restores a recycled row that was dimmed.
                findViewById<ImageView>(R.id.ivStoreCoverImage).alpha =
                    if (item?.let { DeviceInfo.isAvailable(it) } == true) 1.0f else 0.4f
                findViewById<LinearLayout>(R.id.gradient).alpha =
                    if (item?.let { DeviceInfo.isAvailable(it) } == true) 1.0f else 0.4f
            }
            // endregion item status

            // region distance and rating
            holder.view.apply {
                // set distance
                findViewById<TextView>(R.id.distance).text = DistanceFormatter.format(distance)
                // The text is set first, then a distance of exactly 0.0 hides the label.
                if (distance == 0.0) {
                    Helpers.setVisible(
                        findViewById<TextView>(R.id.distance),
                        false
                    )
                } else {
                    Helpers.setVisible(
                        findViewById<TextView>(R.id.distance),
                        true
                    )
                }

                // Rating block is shown when averageOverallRating exists; the value uses pattern
                // #.0, so 4.0 gives "4.0" and 0.5 gives ".5".
                if (item.information.averageOverallRating != null) {
                    // show Rating Section
                    Helpers.setVisible(
                        findViewById<TextView>(R.id.itemRating),
                        true
                    )
                    Helpers.setVisible(
                        findViewById<ImageView>(R.id.ratingIcon),
                        true
                    )
                    // Separator and space are shown first, then reconsidered by distance below;
                    // only a rating plus a non-zero distance keeps them visible.
                    Helpers.setVisible(
                        findViewById<View>(R.id.distanceSeparator),
                        true
                    )
                    Helpers.setVisible(findViewById<View>(R.id.space), true)
                    findViewById<TextView>(R.id.itemRating).text = DecimalFormat("#.0")
                        .format(item.information.averageOverallRating?.rating)

                    // The separator sits between distance and rating, so it goes away when the
                    // distance label is hidden.
                    if (item.distance == 0.0) {
                        // hide separator
                        Helpers.setVisible(
                            findViewById<View>(R.id.distanceSeparator),
                            false
                        )
                        Helpers.setVisible(findViewById<View>(R.id.space), false)
                    } else {
                        // show separator
                        Helpers.setVisible(
                            findViewById<View>(R.id.distanceSeparator),
                            true
                        )
                        Helpers.setVisible(findViewById<View>(R.id.space), true)
                    }
                } else {
                    // hide rating section
                    Helpers.setVisible(
                        findViewById<TextView>(R.id.itemRating),
                        false
                    )
                    Helpers.setVisible(
                        findViewById<ImageView>(R.id.ratingIcon),
                        false
                    )
                    // Without a rating, separator and space are hidden whatever the distance.
                    Helpers.setVisible(
                        findViewById<View>(R.id.distanceSeparator),
                        false
                    )
                    Helpers.setVisible(findViewById<View>(R.id.space), false)
                }
            }
            // endregion distance and rating

            // region setOnClickListener
            holder.view.apply {
                // Starts empty and is filled below before being assigned as the row's description.
                var temp = ""
                // Tapping the favorite icon, not the row, calls onItemClick with this item.
                Helpers.onClick(findViewById<FavoriteIconView>(R.id.favIcon)) {
                    onItemClick(item)
                }
                context.run {
                    temp = when (item == null) {
                        true -> ""
                        else -> {
                            // Joins store name, item name, stock label, pickup interval, distance,
                            // sale price and regular value, each followed by "... " so a screen
                            // reader pauses between parts.
                            item.store.storeNameAndBranch + "... " +
                                    DeviceInfo.getItemName(context, item) + "... " +
                                    DeviceInfo.getStockLabel(context, item, false, 4) + "... " +
                                    PickupTimeFormatter.formatPickupInterval(
                                        context, item.pickupInterval, item.itemState,
                                        false
                                    ) + "... " +
                                    DistanceFormatter.format(item.distance) +
                                    "... " + getString(R.string.voice_over_sale_price)
                                .format(
                                    DistanceFormatter.formatPrice(
                                        item.information.displayPrice,1
                                    )
                                ) +
                                    "... " + getString(R.string.voice_over_regular_value)
                                .format((
                                        DistanceFormatter.formatPrice(
                                            item.information.displayValue,1
                                        ))) +
                                    "... "
                        }
                    }
                }
                // Set on the row's root view rather than on any child view.
                contentDescription = temp
            }
            // endregion setOnClickListener
        }
    }

    /**
     * Holds only the root view; children are found through it on each bind.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

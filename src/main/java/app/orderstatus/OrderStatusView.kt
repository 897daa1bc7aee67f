/*
 * Renders one order as a card inside a RecyclerView. bindOrder fills the price rows, order id,
 * store, collection, food-safety, packaging and status sections from an Order, then wires click
 * handlers for the store, cancel, help and order id. The view keeps the last bound OrderState, so
 * a rebind with a different state fades the status text and icon out and back in rather than
 * swapping them at once. One when over the state picks the status icon and label, and a second
 * sets the collection-date line and which buttons and notices show. Handlers cast the context to
 * Activity or OrderActivity, and a confirmed cancel goes through the activity's
 * viewModel.refundOrder().
 */
package app.orderstatus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.customview.CheckoutPricePartView
import app.customview.ConfirmPopupBuilder
import app.format.toPrice
import app.helpdesk.FaqAccordionFactory
import app.util.AnimationListener
import app.util.DeviceInfo
import util.PickupTimeFormatter as TimeFormatter
import androidx.core.widget.TextViewCompat as TextViewStyle
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.model.HelpDeskCategory
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.response.PackagingOptions.ADDITIONAL_CHARGES_MANDATED
import com.app.tgtg.model.remote.item.response.PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY
import com.app.tgtg.model.remote.item.response.PackagingOptions.BAG_ALLOWED
import com.app.tgtg.model.remote.item.response.PackagingOptions.CANT_BRING_ANYTHING
import com.app.tgtg.model.remote.item.response.PackagingOptions.MUST_BRING_BAG
import com.app.tgtg.model.remote.item.response.PackagingOptions.MUST_BRING_PACKAGING
import com.app.tgtg.model.remote.item.response.PackagingOptions.UNKNOWN
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderState.ACTIVE
import com.app.tgtg.model.remote.order.OrderState.NOT_COLLECTED
import com.app.tgtg.model.remote.order.OrderState.REDEEMED
import com.app.tgtg.model.remote.order.OrderState.REFUNDED_OR_CANCELLED
import com.app.tgtg.model.remote.order.OrderState.UNREDEEMED
import app.util.Helpers
import kotlinx.android.synthetic.main.order_status_module_view.view.*

class OrderStatusView(context: Context) : OrderCardView(context) {
    // Inflates the layout into this view and gives it RecyclerView layout params (full width,
    // height wrapping content) so it can be used directly as a list item.
    init {
        inflate(context, R.layout.order_status_module_view, this)
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // State from the previous bindOrder call. It is null until the first bind, so the first bind
    // never counts as a state change and never animates.
    private var state: OrderState? = null

    override fun bindOrder(order: Order) {
        this.order = order

        // True only when this view was bound before and the state differs. For example, ACTIVE
        // then REFUNDED_OR_CANCELLED gives true, while a first bind or ACTIVE then ACTIVE gives
        // false. It must be computed before state is overwritten on the next line.
        val changedState = state != null && state != order.state
        state = order.state

        // These labels and the formatted date and time are built once here and are only consumed
        // by the state branches further down.
        val today = context.getString(R.string.generic_collection_time_label_today)
        val tomorrow = context.getString(R.string.generic_collection_time_label_tomorrow)
        val dateString = TimeFormatter.formatDate(context, order.pickupInterval?.intervalStart)
        val timeString = TimeFormatter.formatTime(context, order.pickupInterval?.intervalStart)

        // This only turns the collection layout on. It is the REFUNDED_OR_CANCELLED branches below
        // that hide it again.
        if (order.state != REFUNDED_OR_CANCELLED && order.pickupInterval != null) {
            collectionInfoLayout.visibility = View.VISIBLE
            tvCollectTime.text = String.format(
                context.getString(R.string.order_status_collect_time),
                TimeFormatter.formatClock(context, order.pickupInterval?.intervalStart),
                TimeFormatter.formatClock(context, order.pickupInterval?.intervalEnd)
            )
        }

        tvQuantityLabel.text = String.format(
            context.getString(R.string.order_status_quantity),
            order.quantity
        )

        // Clears earlier rows because the same view can be bound again; otherwise each bind would
        // stack another set of price rows.
        priceContainer.removeAllViews()
        val taxes = order.salesTaxes
        // Subtotal and tax rows appear only when the order asks for sales taxes and the tax list
        // has entries. A tax with a null description is skipped entirely, amount included.
        if (order.showSalesTaxes && Helpers.hasItems(taxes)) {
            priceContainer.addView(
                CheckoutPricePartView(
                    context,
                    resources.getString(R.string.checkout_view_label_subtotal_amount),
                    order.priceExcludingTaxes.toPrice()
                )
            )
            taxes?.forEach { tax ->
                tax.taxDescription?.let {
                    priceContainer.addView(
                        CheckoutPricePartView(
                            context,
                            it,
                            tax.taxAmount.toPrice()
                        )
                    )
                }
            }
        }
        // The total row is always added last, after any subtotal and tax rows. It passes an extra
        // true argument that the other rows don't.
        priceContainer.addView(
            CheckoutPricePartView(
                context,
                resources.getString(R.string.checkout_view_label_total_amount),
                order.priceIncludingTaxes.toPrice(),
                true
            )
        )
        // Long order ids show only their last four characters until tapped
        if (order.orderId.length > 4 && bigOrderId.text.toString().length <= 4) {
            tvOrderID.text = context.getString(R.string.order_status_order_id_click_to_see)
            bigOrderId.text = order.orderId.substring(order.orderId.length - 4)
        } else {
            tvOrderID.text = context.getString(R.string.order_status_order_id)
            bigOrderId.text = order.orderId
        }
        tvStoreName.text = order.storeName
        storeAddress.text = order.pickupLocation?.address?.streetAddress
        // The hard cast requires an Activity context. Unlike StoreClickHandler, this opens the
        // store screen even when storeId is null (just without the extra), and it adds a slide
        // transition.
        Helpers.onClick(storeInfoLayout) {
            val activity = context as Activity
            val intent = Intent(activity, StoreViewActivity::class.java)
            order.storeId?.let { storeId ->
                intent.putExtra("store_id", storeId)
            }
            intent.putExtra("from_deeplink", false)
            activity.startActivity(intent)

            activity.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        }

        // The layout is only made visible here, never hidden, apart from the NOT_COLLECTED branch
        // below.
        order.itemCollectionInfo?.let { itemCollectionInfo ->
            extraInfoLayout.visibility = View.VISIBLE
            tvExtraInfo.text = itemCollectionInfo
            Helpers.onClick(extraInfoLayout) {
                ConfirmPopupBuilder(context as Activity).apply {
                    setTitleRes(R.string.order_what_is_next_important_title)
                    // Reads the view's current order at click time rather than the captured one,
                    // so the popup shows whatever order was bound most recently.
                    descriptionText = this@OrderStatusView.order!!.itemCollectionInfo
                    setPositiveTextRes(R.string.allergens_popup_positive_button)
                }.show()
            }
        }

        // Builds the food-safety text. A buffet order uses its own instruction or, if that is
        // null, the generic buffet string; a non-buffet order starts from null. For example, a
        // buffet with no instruction and foodHandlingInstruction "Keep cold" becomes the buffet
        // string, then " \n\n ", then "Keep cold". A non-buffet order with a blank instruction
        // stays null, and the layout is hidden.
        var description = order.takeIf { it.isBuffet }?.buffetHandlingInstruction
            ?: resources.getString(R.string.item_view_buffet_instructions)
            .takeIf { order.isBuffet }
        if (!order.foodHandlingInstruction.isNullOrBlank() && description != null) {
            description += " \n\n " + order.foodHandlingInstruction
        } else if (!order.foodHandlingInstruction.isNullOrBlank()) {
            description = order.foodHandlingInstruction
        }

        description?.let {
            tvFoodSafety.text = it
            foodSafetyLayout.visibility = View.VISIBLE
            Helpers.onClick(foodSafetyLayout) {
                ConfirmPopupBuilder(context as Activity).apply {
                    setTitleRes(R.string.item_view_description_food_handling_popup_title)
                    // The captured description already holds its final value at this point, so the
                    // popup shows the same text as tvFoodSafety.
                    descriptionText = description
                    setPositiveTextRes(R.string.allergens_popup_positive_button)
                }.show()
            }
            // A new global layout listener is registered on every bind, receiving the text view
            // twice plus the food-safety button.
            tvFoodSafety.viewTreeObserver.addOnGlobalLayoutListener(
                EllipsisVisibilityListener(tvFoodSafety, tvFoodSafety, foodSafetyBtn)
            )
        } ?: run {
            foodSafetyLayout.visibility = View.GONE
        }

        // UNKNOWN hides the packaging layout. The other cases only set text and do not make the
        // layout visible again. The two additional-charge cases use getText, which keeps any
        // styling in the string resource, while the rest use plain getString.
        when (order.packagingOption) {
            UNKNOWN -> packagingLayout.visibility = View.GONE
            CANT_BRING_ANYTHING -> tvPackaging.text =
                context.getString(R.string.item_view_directions_packaging_cant_bring_anything)
            BAG_ALLOWED -> tvPackaging.text =
                context.getString(R.string.item_view_directions_packaging_bag_allowed)
            MUST_BRING_BAG -> tvPackaging.text =
                context.getString(R.string.item_view_directions_packaging_must_bring_bag)
            MUST_BRING_PACKAGING -> tvPackaging.text =
                context.getString(R.string.item_view_directions_packaging_must_bring_packaging)
            ADDITIONAL_CHARGES_MAY_APPLY -> tvPackaging.text =
                context.getText(R.string.item_view_packaging_additional_charge_description)
            ADDITIONAL_CHARGES_MANDATED -> tvPackaging.text =
                context.getText(R.string.item_view_packaging_additional_mandated_charge_description)
        }

        // The icon and label are chosen once here and then applied either with an animation or
        // directly, depending on changedState. Only UNREDEEMED gets the red style.
        order.state?.let { orderState ->
            val icon: Drawable?
            val status: String
            when (orderState) {
                ACTIVE -> {
                    icon = context.getDrawable(R.drawable.ic_reserved_circle_checkmark)
                    status = context.getString(R.string.order_status_state_active)
                }
                REDEEMED -> {
                    icon = context.getDrawable(R.drawable.ic_collected_circle_checkmark)
                    status = context.getString(R.string.order_status_state_redeemed)
                }
                REFUNDED_OR_CANCELLED -> {
                    icon = context.getDrawable(R.drawable.ic_cancelled_circle_x)
                    status = context.getString(R.string.order_status_state_cancelled)
                }
                UNREDEEMED -> {
                    status = context.getString(R.string.order_status_state_unredeemed)
                    icon = context.getDrawable(R.drawable.ic_reserved_circle_checkmark)
                }
                NOT_COLLECTED -> {
                    status = context.getString(R.string.order_status_state_uncollected)
                    icon = context.getDrawable(R.drawable.ic_not_collected)
                }
                else -> {
                    icon = context.getDrawable(R.drawable.ic_reserved_circle_checkmark)
                    // A state not listed above shows the reserved icon with an empty label.
                    status = ""
                }
            }

            // Each view fades out over 500 ms. When the fade ends, the new text and style (or
            // icon) are applied, then the view fades back in over 500 ms after a further 500 ms
            // delay, about 1.5 s in all.
            if (changedState) {
                tvStatus.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(
                        AnimationListener().apply {
                            onEnd = {
                                tvStatus.text = status
                                TextViewStyle.setTextAppearance(
                                    tvStatus,
                                    if (orderState == UNREDEEMED) R.style.body_bold_red
                                    else R.style.body_bold_black
                                )
                                tvStatus.animate().alpha(1f)
                                    .setStartDelay(500)
                                    .setDuration(500).setListener(null)
                                    .start()
                            }
                        }
                    )

                imStatus.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(
                        AnimationListener().apply {
                            onEnd = {
                                imStatus.setImageDrawable(icon)
                                imStatus.animate().alpha(1f)
                                    .setStartDelay(500)
                                    .setDuration(500).setListener(null)
                                    .start()
                            }
                        }
                    )

                // For a cancellation the parent's layout transition is cleared first, so the
                // visibility changes that follow take effect without layout-change animations. The
                // fades are then requested again with a 500 ms start delay, and the label always
                // gets the black style.
                if (orderState == REFUNDED_OR_CANCELLED) {
                    parentLayout.layoutTransition = null
                    cancelledInfoText.visibility = View.VISIBLE
                    btnCancel.visibility = View.GONE
                    cancelOrderHelpText.visibility = View.GONE
                    btnNeedHelp.visibility = View.VISIBLE
                    collectionInfoLayout.visibility = View.GONE
                    bottomMarginView.visibility = View.GONE
                    btnNeedHelp.visibility = View.VISIBLE

                    tvStatus.animate()
                        .alpha(0f)
                        .setDuration(500)
                        .setListener(
                            AnimationListener().apply {
                                onEnd = {
                                    tvStatus.text = status
                                    TextViewStyle.setTextAppearance(tvStatus, R.style.body_bold_black)
                                    tvStatus.animate().alpha(1f)
                                        .setStartDelay(500)
                                        .setDuration(500).setListener(null)
                                        .start()
                                }
                            }
                        ).setStartDelay(500)

                    imStatus.animate()
                        .alpha(0f)
                        .setDuration(500)
                        .setListener(
                            AnimationListener().apply {
                                onEnd = {
                                    imStatus.setImageDrawable(icon)
                                    imStatus.animate().alpha(1f)
                                        .setStartDelay(500)
                                        .setDuration(500).setListener(null)
                                        .start()
                                }
                            }
                        ).setStartDelay(500)
                }
            } else {
                // Without a state change, the style, text and icon are applied immediately. This
                // covers the first bind as well.
                TextViewStyle.setTextAppearance(
                    tvStatus,
                    if (orderState == UNREDEEMED) R.style.body_bold_red
                    else R.style.body_bold_black
                )
                tvStatus.text = status
                imStatus.setImageDrawable(icon)
            }
        }

        // Second pass over the state: sets the collection-date line and the cancel/help buttons.
        // It runs after the status block, so visibility set here wins over the earlier
        // collection-layout check.
        when (order.state) {
            ACTIVE -> {
                // ACTIVE orders must have a pickup interval; a null interval makes these !! calls
                // throw. The prefix is "today", "tomorrow" or empty, each formatted with the same
                // date string.
                if (TimeFormatter.isToday(order.pickupInterval?.intervalStart!!)) {
                    tvCollectDate.text = String.format(
                        context.getString(
                            R.string.order_status_collect_date_pre
                        ),
                        today,
                        dateString
                    )
                } else {
                    if (TimeFormatter.isTomorrow(order.pickupInterval?.intervalStart!!)) {
                        tvCollectDate.text = String.format(
                            context.getString(
                                R.string.order_status_collect_date_pre
                            ),
                            tomorrow,
                            dateString
                        )
                    } else {
                        tvCollectDate.text = String.format(
                            context.getString(
                                R.string.order_status_collect_date_pre
                            ),
                            "",
                            dateString
                        )
                    }
                }
                uncollectedMessageLayout.visibility = View.GONE
            }

            REDEEMED -> {
                // Every state except ACTIVE clears the status icon's tint mode.
                imStatus.imageTintMode = null
                tvCollectDate.text = String.format(
                    context.getString(
                        R.string.order_status_collect_date_post
                    ),
                    timeString
                )
                btnCancel.visibility = View.GONE
                cancelOrderHelpText.visibility = View.GONE
                btnNeedHelp.visibility = View.VISIBLE
                uncollectedMessageLayout.visibility = View.GONE
            }

            REFUNDED_OR_CANCELLED -> {
                imStatus.imageTintMode = null

                btnCancel.visibility = View.GONE
                btnNeedHelp.visibility = View.VISIBLE
                cancelOrderHelpText.visibility = View.GONE
                cancelledInfoText.visibility = View.VISIBLE
                collectionInfoLayout.visibility = View.GONE
                bottomMarginView.visibility = View.GONE
                uncollectedMessageLayout.visibility = View.GONE
            }

            UNREDEEMED -> {
                imStatus.imageTintMode = null
                btnCancel.visibility = View.GONE
                btnNeedHelp.visibility = View.VISIBLE
                cancelOrderHelpText.visibility = View.GONE
                // UNREDEEMED and NOT_COLLECTED share the same "unredeemed" date template filled
                // with the pickup start time.
                tvCollectDate.text = String.format(
                    context.getString(
                        R.string.order_status_collect_date_unredeemed_pre
                    ),
                    timeString
                )
                collectionInfoLayout.visibility = View.VISIBLE
                bottomMarginView.visibility = View.GONE
                uncollectedMessageLayout.visibility = View.GONE
            }

            NOT_COLLECTED -> {
                imStatus.imageTintMode = null
                btnCancel.visibility = View.GONE
                cancelOrderHelpText.visibility = View.GONE
                btnNeedHelp.visibility = View.VISIBLE
                collectionInfoLayout.visibility = View.VISIBLE
                tvCollectDate.text = String.format(
                    context.getString(
                        R.string.order_status_collect_date_unredeemed_pre
                    ),
                    timeString
                )
                bottomMarginView.visibility = View.GONE
                extraInfoLayout.visibility = View.GONE
                // The uncollected notice is shown only when the order turned NOT_COLLECTED while
                // this view was bound. A bind without a change leaves the notice's visibility as
                // it was.
                if (changedState) {
                    uncollectedMessageLayout.visibility = View.VISIBLE
                }
                packagingLayout.visibility = View.GONE
            }

            // The state is nullable, so null needs its own branch; a null state changes nothing
            // here.
            null -> Unit
        }

        // A null quantity is passed as DEFAULT_VALUE, that is 0.
        DeviceInfo.fillDetails(
            context,
            tvStoreName,
            order.storeNameAndBranch,
            tvItemName,
            order.itemName,
            order.quantity ?: DEFAULT_VALUE
        )

        // Uses a safe cast inside the handler, so a tap does nothing when the context is not an
        // OrderActivity or the order has no storeId.
        Helpers.onClick(tvStoreName, StoreClickHandler(order, this))

        // Requires an OrderActivity context. When offline it only shows a toast. Otherwise it asks
        // for confirmation first, and refundOrder() runs only from the popup's positive action.
        Helpers.onClick(btnCancel) {
            val activity = context as OrderActivity
            if (!DeviceInfo.isNetworkAvailable(activity)) {
                Toast.makeText(
                    activity,
                    R.string
                        .generic_error_unable_to_connect_to_internet_please_try_again_later,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                ConfirmPopupBuilder(activity).apply {
                    setTitleRes(R.string.cancel_order_popup_title)
                    setPositiveTextRes(R.string.cancel_order_popup_positive_btn)
                    setPositiveBackground(R.drawable.button_primary_warning_bg_states)
                    setPositiveAction {
                        activity.viewModel.refundOrder()
                    }
                    setNegativeTextRes(R.string.cancel_order_popup_negative_btn)
                }.show()
            }
        }

        Helpers.onClick(btnNeedHelp) {
            val activity = context as OrderActivity

            // The help screen always receives the same seven FAQ questions, in this order.
            val faqCategory = arrayListOf(
                FaqAccordionFactory.collectionQuestion(),
                FaqAccordionFactory.cancelOrderQuestion(),
                FaqAccordionFactory.refundQuestion(),
                FaqAccordionFactory.paymentQuestion(),
                FaqAccordionFactory.storeClosedQuestion(),
                FaqAccordionFactory.foodQualityQuestion(),
                FaqAccordionFactory.otherQuestion()
            )
            // Uses the order held by the activity's view model, not the order bound to this view.
            // If that is null, the tap does nothing.
            val topicModel: Order? = activity.viewModel.order.value as Order?

            if (topicModel != null) {
                val category =
                    HelpDeskCategory(
                        titleRes = R.string.helpdesk_topic_my_order,
                        question = topicModel,
                        documentId = "my_order",
                        faq = faqCategory
                    )

                val intent = Intent(activity, ChooseQuestionActivity::class.java)
                intent.putExtra("faq", category)
                activity.startActivity(intent)

                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }

        Helpers.onClick(bigOrderId, OrderIdClickHandler(order, this))
        // The label forwards its tap to the number, so either one expands the order id.
        Helpers.onClick(tvOrderID) {
            bigOrderId.performClick()
        }
    }

    // Toggles the cancel button and its help text together, matching the way the state branches
    // hide them as a pair. Calling this after bindOrder can show them again for a state that hid
    // them.
    fun setCancelButtonVisible(visible: Boolean) {
        btnCancel.visibility = if (visible) VISIBLE else GONE
        cancelOrderHelpText.visibility = if (visible) VISIBLE else GONE
    }

    // Click handler for the store name. It holds the order it was created with, so each bind
    // installs a fresh handler for the current order.
    private class StoreClickHandler(
        private val order: Order,
        private val orderView: OrderStatusView
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            order.storeId?.let {
                val activity = orderView.context as? OrderActivity
                if (activity != null) {
                    val intent = Intent(activity, StoreViewActivity::class.java)
                    intent.putExtra("store_id", it)
                    intent.putExtra("from_deeplink", false)
                    activity.startActivity(intent)
                }
            }
        }
    }

    // Expands the order id once, under the same condition bindOrder uses to shorten it. When the
    // full id is already shown it does nothing, and it never collapses the id again.
    private class OrderIdClickHandler(
        private val order: Order,
        private val orderView: OrderStatusView
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            if (order.orderId.length > 4 && orderView.bigOrderId.text.toString().length <= 4) {
                orderView.bigOrderId.text = order.orderId
                orderView.tvOrderID.text =
                    orderView.context.getText(R.string.order_status_order_id)
            }
        }
    }

    companion object {
        /**
         * Quantity passed to DeviceInfo.fillDetails when the order has none.
         */
        private const val DEFAULT_VALUE = 0
    }
}

package com.app.tgtg.activities.orderview

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.autorefund.AutoRefundPresenter
import app.autorefund.AutoRefundView
import app.autorefund.RefundRepository
import app.customview.OrderRatingSheet
import app.main.SwitchRunnable
import app.navigation.Navigator
import app.orderstatus.OrderStatusView
import app.orderstatus.UpsellCardView
import app.orderstatus.WhatsNextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import locationpicker.ActionConsumer

/**
 * One order (its id in ORDERID), on a sheet that slides up over a dimmed screen: its status, what
 * comes next and the stores near its pickup. A cancelled order then asks how to refund it, and a
 * collected one not yet rated asks for a rating.
 */
class OrderActivity : AppCompatActivity(), Navigator, OrderRatingSheet.Callback {
    /** Made with this screen's own application: the shared default factory keeps the first one it saw. */
    val viewModel: OrderViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory(application) }

    /** The sheet's height as it slid in, the distance it slides out. */
    @JvmField
    var bottomSheetHeight = 0
    private val viewCache = HashMap<Int, View>()
    private lateinit var statusView: OrderStatusView
    private lateinit var whatsNextView: WhatsNextView
    private lateinit var upsellCard: UpsellCardView
    private var ratingSheet: OrderRatingSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_activity)
        statusView = OrderStatusView(this)
        whatsNextView = WhatsNextView(this)
        upsellCard = UpsellCardView(this)
        val cards = findViewCompat(R.id.orderCards) as LinearLayout
        listOf(statusView, whatsNextView, upsellCard).forEach { cards.addView(it) }
        val slideIn = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
        ).apply { duration = 300 }
        findViewCompat(R.id.orderBottomSheet).post(SwitchRunnable(this, slideIn, 1))

        viewModel.order.observe(this) { showOrder(it) }
        viewModel.refundingUuid.observe(this) { refundingUuid ->
            val refundView = AutoRefundView(this)
            cards.addView(refundView, 1)
            AutoRefundPresenter(lifecycleScope, refundView, RefundRepository(this), this, ConsumerSupportResponse(refundingUuid))
        }
        refreshOrder()
    }

    fun refreshOrder() = viewModel.load(intent.getStringExtra("ORDERID")!!)

    private fun showOrder(order: Order) {
        statusView.bindOrder(order)
        whatsNextView.bindOrder(order)
        upsellCard.bindOrder(order)
        upsellCard.pickupLocation = order.pickupLocation
        upsellCard.showUpsellCard = order.state == OrderState.ACTIVE
        if (order.state == OrderState.REDEEMED && !order.isRated && ratingSheet == null) {
            ratingSheet = OrderRatingSheet(this, order, this).apply { show() }
        }
    }

    override fun onRated(rating: OrderRatingItem) = viewModel.rateOrder(rating)

    /** Slides the sheet out, then clears the dimmed screen behind it and leaves. */
    override fun close() {
        findViewCompat(R.id.orderBottomSheet).animate().translationY(bottomSheetHeight.toFloat()).setDuration(250).withEndAction {
            ActionConsumer(this, 4).accept(null)
            finish()
        }
    }

    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    fun findViewCompat(id: Int): View = findCachedViewById(id)!!
}

/*
 * Robolectric tests of the order screen, with orders reserved straight through the API against the
 * LocalBackend rule's backend. Each test signs in, creates an order with reserve or createOrder,
 * and sometimes marks it collected. It then opens OrderActivity and waits until the view model's
 * order has a state. The card helper picks the one card of a given type out of the orderCards
 * container, texts flattens a view tree into its strings, and clickPopupButton confirms the newest
 * popup. The tests then check the cards, the backend's record of the order and the local database.
 */
package com.app.tgtg.activities.orderview

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ServerHolder
import app.autorefund.AutoRefundView
import app.bootstrap.AppComponent
import app.bootstrap.BaseApplication
import app.customview.OrderRatingSheet
import app.orderstatus.OrderStatusView
import app.orderstatus.UpsellCardView
import app.orderstatus.WhatsNextView
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.signIn
import kotlinx.android.synthetic.main.order_status_module_view.view.*
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend

    @Before
    fun signIn() = backend.signIn("anna@example.com")

    /** Reserves [quantity] of the item as the checkout does. */
    private fun reserve(itemId: String, quantity: Int) = runBlocking {
        // runBlocking waits on the suspending createOrder, and the !! fails the test if the
        // response holds no order.
        ServerHolder(true, true).apiService.createOrder(itemId, CreateOrderRequest(quantity)).order!!.orderId
    }

    /** The order screen as the main screen opens it, with the order loaded. */
    private fun open(orderId: String) =
        open(Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java).putExtra("ORDERID", orderId))

    private fun open(intent: Intent): OrderActivity {
        val screen = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        idleUntil { screen.viewModel.order.value?.state != null }
        return screen
    }

    /**
     * Only direct children of orderCards are searched. single throws when there is no card of that
     * type or more than one, so each lookup also asserts there is exactly one.
     */
    private inline fun <reified T : View> OrderActivity.card() =
        (findViewById<ViewGroup>(R.id.orderCards).let { cards -> (0 until cards.childCount).map { cards.getChildAt(it) } })
            .filterIsInstance<T>().single()

    /**
     * The walk is depth-first, so texts come out in view order. Buttons and EditTexts are included
     * too, since they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickPopupButton() {
        // The popup is taken from the application, so it is whichever popup opened last. The
        // lookup throws if none has been shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.btnPositive).performClick()
    }

    @Test
    fun theScreenTheMainScreenOpensShowsTheOrderFromTheBackendAndKeepsItInTheDatabase() {
        AppPreferences.setLatLng(55.676, 12.568)
        val order = runBlocking { ServerHolder(true, true).apiService.createOrder("1001", CreateOrderRequest(2)) }.order!!
        val orderId = order.orderId
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(Launcher.launch()).nextStartedActivity).setup().get()
        // Opens the order the way the main screen's navigator does. The started intent is for a
        // result, and its request code is checked.
        main.navigator.openOrder(order)
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(333, opened.requestCode)
        // The very intent the main screen built is used, so its extras are what the order screen
        // really receives.
        val screen = open(opened.intent)
        val status = screen.card<OrderStatusView>()

        assertEquals("Reserved", status.tvStatus.text.toString())
        assertEquals("Nordic Bakery - Vesterbro", status.tvStoreName.text.toString())
        assertEquals("Quantity: 2", status.tvQuantityLabel.text.toString())
        // Two bags at 39.00 each, the price the item screen shows for this item, give the 78.00
        // total that follows the Total label.
        assertTrue(texts(status.priceContainer).let { it[0] == "Total" && it[1].contains("78.00") })
        assertEquals("You may bring your own bag.", status.tvPackaging.text.toString())
        assertEquals("Istedgade 10", status.storeAddress.text.toString())
        // Only the last four characters of the id show until the id is tapped; after that the full
        // id shows.
        assertEquals(orderId.takeLast(4), status.bigOrderId.text.toString())
        status.tvOrderID.performClick()
        assertEquals(orderId, status.bigOrderId.text.toString())
        assertEquals(3, screen.card<WhatsNextView>().pagerAdapter.count)
        assertEquals(View.VISIBLE, screen.card<UpsellCardView>().findCachedViewById(R.id.rootUpsellLayout)!!.visibility)

        // Reaches the app's order DAO through the generated component, to check that the opened
        // order was kept with its quantity of 2.
        val orderDao = ((screen.application as BaseApplication).generatedComponent() as AppComponent).localDatabaseProvider.get().orderDao()
        assertEquals(2, runBlocking { orderDao.getOrderById(orderId) }!!.quantity)
    }

    @Test
    fun offlineCancelOnlySaysSoAndTheOrderStays() {
        val orderId = reserve("1001", 1)
        val screen = open(orderId)
        // The network is removed only after the screen has loaded, so only the cancel runs
        // offline.
        shadowOf(screen.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // With no network, the click must stop at a toast: no popup is confirmed and the backend
        // order stays ACTIVE.
        screen.card<OrderStatusView>().btnCancel.performClick()

        assertEquals("Unable to connect to the internet. Please try again later.", ShadowToast.getTextOfLatestToast())
        assertEquals("ACTIVE", runBlocking { ServerHolder(true, true).apiService.getOrder(orderId) }.order.state!!.name)
    }

    @Test
    fun cancellingCancelsTheOrderOnTheBackendThenSendsTheRefundChoice() {
        val orderId = reserve("1001", 1)
        val screen = open(orderId)
        val status = screen.card<OrderStatusView>()

        status.btnCancel.performClick()
        // Confirms the cancel popup. The wait then needs both the refund id and the Cancelled
        // status.
        clickPopupButton()
        idleUntil { screen.viewModel.refundingUuid.value != null && status.tvStatus.text.toString() == "Cancelled" }
        assertEquals(View.GONE, status.btnCancel.visibility)
        assertEquals(View.GONE, screen.card<UpsellCardView>().findCachedViewById(R.id.rootUpsellLayout)!!.visibility)
        assertEquals("REFUNDED_OR_CANCELLED", runBlocking { ServerHolder(true, true).apiService.getOrder(orderId) }.order.state!!.name)

        // Picks the refund option on the auto refund card; the backend records the choice under
        // the refund id.
        screen.card<AutoRefundView>().findViewById<View>(R.id.btnPositive).performClick()
        idleUntil { backend.refundChoices[screen.viewModel.refundingUuid.value] == "ORIGINAL_PAYMENT" }
        // A further popup follows the refund choice, and confirming it closes the screen.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        clickPopupButton()
        idleUntil { screen.isFinishing }
    }

    @Test
    fun aCollectedOrderAsksForARatingAndSendsTheStarsReasonsAndComment() {
        val orderId = reserve("1002", 1)
        // The order is collected on the backend before opening, so the screen loads a collected
        // order and shows the rating sheet.
        backend.collect(orderId)
        val screen = open(orderId)
        assertEquals("Collected", screen.card<OrderStatusView>().tvStatus.text.toString())
        // The cast fails if the newest dialog is not the rating sheet.
        val sheet = ShadowDialog.getLatestDialog() as OrderRatingSheet

        sheet.binding.ratingCard.performClick()
        sheet.binding.btnPositive.performClick()
        // Indexes are zero-based, so this is the fourth star, matching the overall rating of 4
        // checked below.
        sheet.stars[3].performClick()
        // The reason tags appear only after a star is chosen, so the test waits for all four.
        idleUntil { sheet.binding.tagsGroup.childCount == 4 }
        // The first and third tags are chosen; they are sent as the two positive reasons checked
        // below.
        sheet.binding.tagsGroup.getChildAt(0).performClick()
        sheet.binding.tagsGroup.getChildAt(2).performClick()
        sheet.binding.commentBox.setText("Lovely bread")
        sheet.binding.doneButton.performClick()

        // The backend's copy is read only once the view model marks the order rated.
        idleUntil { screen.viewModel.order.value?.isRated == true }
        val rating = backend.ratings.getValue(orderId)
        assertEquals(4, rating["overallRating"]!!.jsonPrimitive.int)
        assertEquals(listOf("GREAT_VALUE", "NICE_VARIETY"), rating["positiveReasons"]!!.jsonArray.map { it.jsonPrimitive.content })
        assertEquals("Lovely bread", rating["comment"]!!.jsonPrimitive.content)
    }

    @Test
    fun needHelpOpensTheHelpDeskOnTheOrderAndTheUpsellCardTheStoresNearItsPickup() {
        val collected = reserve("1002", 1)
        backend.collect(collected)
        val screen = open(collected)
        (ShadowDialog.getLatestDialog() as OrderRatingSheet).dismiss()

        screen.card<OrderStatusView>().btnNeedHelp.performClick()
        // The help screen is built from the intent the order screen started, so it shows that
        // order's questions.
        val help = Robolectric.buildActivity(ChooseQuestionActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals("My order", help.findViewById<TextView>(R.id.listTitle).text.toString())
        assertEquals(7, help.findViewById<ViewGroup>(R.id.list).childCount)

        // A second order, only reserved, is opened because the upsell card is tapped on it.
        val reserved = open(reserve("1001", 1))
        reserved.card<UpsellCardView>().findCachedViewById(R.id.rootUpsellLayout)!!.performClick()
        val stores = Robolectric.buildActivity(UpsellStoresActivity::class.java, shadowOf(reserved).nextStartedActivity).setup().get()
        val list = stores.findViewById<ViewGroup>(R.id.list)
        // The stores load after the screen opens, so the list is waited on before its texts are
        // read.
        idleUntil { list.childCount > 0 }
        assertTrue(texts(list).any { it.startsWith("Nordic Bakery - Vesterbro") })
    }
}

/*
 * Robolectric test of the order list screen as MainActivity opens it. It first creates two orders
 * through the API against the fake backend and cancels the second. It then starts the app through
 * Launcher to reach MainActivity. The first tab must show the open order and the second tab the
 * cancelled one. Tapping a row must open OrderActivity with that order's id, and the inactive
 * order list must show only the past order.
 */
package com.app.tgtg.activities.tabmorestuff.orders.ui

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.api.ServerHolder
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.signIn
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class OrderListViewTest {
    @get:Rule
    val local = LocalBackend()

    /**
     * Every child of the list is taken to be a TextView, so each row's text can be read directly.
     */
    private fun OrderListView.rows(): List<TextView> =
        findViewById<ViewGroup>(R.id.list).let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }

    @Test
    fun theListTheMainScreenOpensShowsTheActiveOrderAndOnItsOtherTabThePastOne() {
        local.backend.signIn("anna@example.com")
        AppPreferences.setLatLng(55.676, 12.568)
        // The API is called directly as the signed-in user, to set up orders before any screen
        // opens.
        val api = ServerHolder(true, true).apiService
        runBlocking { api.createOrder("1001", CreateOrderRequest(1)) }
        // The second order's id is kept; cancelling it makes it the past order.
        val past = runBlocking { api.createOrder("1002", CreateOrderRequest(1)) }.order!!.orderId
        runBlocking { api.cancelOrder(past, CancelOrderRequest()) }
        // MainActivity is built from the intent Launcher's launch started, as on a real start.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(Launcher.launch()).nextStartedActivity).setup().get()

        main.navigator.openOrderList()
        val opened = shadowOf(main).nextStartedActivityForResult
        // The order list is expected to be started for a result with request code 1000.
        assertEquals(1000, opened.requestCode)
        val list = Robolectric.buildActivity(OrderListView::class.java, opened.intent).setup().get()
        idleUntil { list.rows().size == 1 }
        assertTrue(list.rows()[0].text.startsWith("Nordic Bakery - Vesterbro"))
        list.findViewById<TabLayout>(R.id.orderTabs).getTabAt(1)!!.select()
        // The tab switch is expected to show the past order at once, with no wait.
        assertEquals(1, list.rows().size)
        assertTrue(list.rows()[0].text.startsWith("Green Grocer - Norrebro"))

        list.rows()[0].performClick()
        val order = shadowOf(list).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, order.component!!.className)
        // The order screen gets the id under the "ORDERID" extra.
        assertEquals(past, order.getStringExtra("ORDERID"))

        main.navigator.openInactiveOrderList()
        // The inactive list is started without a result, and its first tab already holds the past
        // order.
        val inactive = Robolectric.buildActivity(OrderListView::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { inactive.rows().size == 1 }
        assertTrue(inactive.rows()[0].text.startsWith("Green Grocer"))
    }
}

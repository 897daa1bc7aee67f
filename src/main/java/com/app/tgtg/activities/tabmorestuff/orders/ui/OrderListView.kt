/*
 * Keeps the orders as a pair, active first and past second, and reloads them on every resume. It
 * rebuilds the visible list from the selected tab whenever the orders arrive or the tab changes.
 * Each row shows the store and the pickup day and opens OrderActivity with the order id. A load
 * error is handed to DeviceInfo.handleError and leaves the last shown orders in place.
 */
package com.app.tgtg.activities.tabmorestuff.orders.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.config.AnalyticsStore
import app.util.DeviceInfo
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import util.PickupTimeFormatter

/**
 * The user's orders on two tabs, the active ones and the past ones; it opens on the past ones when
 * startOnInactive is set. A tap opens the order.
 */
class OrderListView : AppCompatActivity() {
    private lateinit var tabs: TabLayout
    /**
     * Empty until the first load, so a tab switch before it shows the empty text.
     */
    private var orders = Pair(emptyList<Order>(), emptyList<Order>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_list)
        tabs = findViewById(R.id.orderTabs)
        tabs.addTab(tabs.newTab().setText(R.string.order_list_active))
        // Selecting the second tab here happens before the listener below is added, so it draws
        // nothing; the list is first filled when onResume's load returns.
        tabs.addTab(tabs.newTab().setText(R.string.order_list_past), intent.getBooleanExtra("startOnInactive", false))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showOrders()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Loads the orders each time the screen shows, so one changed on the order screen shows as it is now. */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            try {
                orders = AnalyticsStore(this@OrderListView).getOrders()
                showOrders()
            } catch (e: Exception) {
                DeviceInfo.handleError(this@OrderListView, e)
            }
        }
    }

    private fun showOrders() {
        // Position 0 is the active tab; any other position shows the past orders.
        val shown = if (tabs.selectedTabPosition == 0) orders.first else orders.second
        val list = findViewById<LinearLayout>(R.id.list)
        // Cleared before each rebuild so that rows from the other tab or an earlier load are not
        // kept.
        list.removeAllViews()
        findViewById<View>(R.id.emptyText).visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        shown.forEach { order ->
            val row = layoutInflater.inflate(R.layout.list_row, list, false) as TextView
            val day = PickupTimeFormatter.formatDate(this, order.pickupInterval?.intervalStart)
            row.text = "${order.storeNameAndBranch}\n$day"
            row.setOnClickListener {
                startActivityForResult(Intent(this, OrderActivity::class.java).putExtra("ORDERID", order.orderId), 333)
            }
            list.addView(row)
        }
    }
}

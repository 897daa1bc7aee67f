package com.app.tgtg.activities.checkout.payment

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.payment.PaymentMethods
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The item screen of [itemId] as Discover opens it. */
fun openItemScreen(itemId: String = "2001"): ActivityController<ItemViewActivity> {
    val intent = Intent(RuntimeEnvironment.getApplication(), ItemViewActivity::class.java)
        .putExtra("item_id", itemId).putExtra("enter_from", "discover")
    return Robolectric.buildActivity(ItemViewActivity::class.java, intent).setup()
}

private fun ItemViewActivity.checkout() = supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?

/** The item screen's Buy, then the checkout sheet's steps up to its reserve button, which is tapped. */
fun ItemViewActivity.buyAndReserve(button: (EmbeddedCheckoutFragment) -> View = { it.binding!!.btnBuy }) {
    idleUntil { viewModel.item.value != null && binding.btnPositive.isEnabled }
    binding.btnPositive.performClick()
    idleUntil { checkout()?.binding?.btnBuy?.isEnabled == true }
    checkout()!!.binding!!.btnAllergensPositive.performClick()
    idleUntil { checkout()!!.currentStep == 1 }
    button(checkout()!!).performClick()
}

/** The checkout sheet's other payment reserves [bags], then the first method that [method] matches is picked ([beforePick] runs just before). */
fun ItemViewActivity.pickOtherPayment(method: (PaymentMethods) -> Boolean, bags: Int = 1, beforePick: () -> Unit = {}) {
    buyAndReserve { sheet -> repeat(bags - 1) { sheet.binding!!.ivIncreaseQuantity.performClick() }; sheet.binding!!.btnPaymentOther }
    val sheet = checkout()!!
    idleUntil { sheet.currentStep == 2 }
    val adapter = sheet.adapter!!
    val row = adapter.items.indexOfFirst { it.paymentMethods?.let(method) == true }
    val holder = adapter.createViewHolder(FrameLayout(this), adapter.getItemViewType(row))
    adapter.bindViewHolder(holder, row)
    beforePick()
    holder.itemView.performClick()
}

/** WorkManager keeps one instance a process; each test has an application of its own, so it gets a WorkManager of its own. */
fun freshWorkManager() {
    val app = RuntimeEnvironment.getApplication()
    val config = (app as Configuration.Provider).workManagerConfiguration
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
}

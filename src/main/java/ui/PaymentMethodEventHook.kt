/*
 * Binds each saved-card row's Delete button to a confirmation popup. Only the popup's positive
 * action runs DeleteCardTask, with the activity, the row's position and its item, so cancelling
 * leaves the card as it is.
 */
package ui

import android.view.View
import app.customview.ConfirmPopupBuilder
import app.paymentdetail.injection.DeleteCardTask
import app.paymentdetail.injection.PaymentMethodItem
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity

/** Wires a saved card's Delete button: once confirmed, the card is deleted. */
class PaymentMethodEventHook(private val activity: PaymentDetailActivity) : adapter.ItemListAdapter.EventHook<PaymentMethodItem> {
    override fun onBind(view: View, position: Int, item: PaymentMethodItem) {
        view.findViewById<View>(R.id.btnDeleteCard).setOnClickListener {
            // The listener is set again on every bind, replacing whatever a recycled row view
            // held, so the position and item are this bind's.
            ConfirmPopupBuilder(activity)
                .setTitleRes(R.string.payment_methods_delete_card_title)
                .setPositiveTextRes(R.string.payment_methods_delete_card)
                .setPositiveAction { DeleteCardTask(activity, position, item).run() }
                .setNegativeTextRes(android.R.string.cancel)
                .show()
        }
    }
}

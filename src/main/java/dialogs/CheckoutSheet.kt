package dialogs

import com.app.tgtg.model.remote.item.response.Item

/** The checkout sheet's steps, as its host opens them. */
class CheckoutSheet {
    interface CheckoutSheetListener {
        fun showCheckout(item: Item?, clientToken: String, isPaymentCancelled: Boolean)

        fun showPaymentCheckout(item: Item?, clientToken: String)

        fun showUserAborted(item: Item?, clientToken: String)
    }
}

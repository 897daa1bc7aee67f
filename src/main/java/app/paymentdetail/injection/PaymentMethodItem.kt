/*
 * Shows a saved card as one line of text: the card type's title, then the last four digits.
 */
package app.paymentdetail.injection

import android.view.View
import android.widget.TextView
import app.groups.ListItem
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods

/** A saved card's row on the payment details screen. */
class PaymentMethodItem(@JvmField val paymentMethods: PaymentMethods) : ListItem, adapter.ItemListAdapter.Item {
    override fun getLayoutRes() = R.layout.payment_method_row

    override fun bind(view: View) {
        // A missing type or missing digits leaves that part empty. For example, a card with no
        // type ending 4242 shows " •••• 4242".
        view.findViewById<TextView>(R.id.tvPaymentMethod).text =
            "${paymentMethods.paymentType?.let { view.context.getString(it.titleResId) }.orEmpty()} •••• ${paymentMethods.lastFourDigits.orEmpty()}"
    }
}

package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.ListOptionType
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * The checkout's payment options: one row per method, a HEADER row ("Other payment methods") between the saved methods and
 * the others. A tap on a method goes to [onSelect]; a long press on a saved one asks [onRemove] to
 * remove the method at that position.
 */
class PaymentOptionsAdapter(
    @JvmField val items: MutableList<PaymentMethodWrapper>,
    private val onSelect: Consumer<PaymentMethods>,
    private val onRemove: Consumer<Int>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payment_option_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        val method = items[position].paymentMethods
        if (items[position].type == ListOptionType.HEADER || method == null) {
            row.setText(R.string.checkout_view_other_payment_methods)
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            row.setOnClickListener(null)
            row.setOnLongClickListener(null)
            return
        }
        row.text = method.lastFourDigits?.let { row.context.getString(R.string.checkout_view_card_ending, it) }
            ?: method.recurringInfo?.displayValue ?: method.paymentType?.let { row.context.getString(it.titleResId) } ?: method.paymentProvider
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(method.paymentType?.iconResId ?: 0, 0, 0, 0)
        row.setOnClickListener { onSelect.accept(method) }
        row.setOnLongClickListener {
            if (method.providerType == "adyenSavedPaymentMethod") onRemove.accept(holder.adapterPosition)
            true
        }
    }
}

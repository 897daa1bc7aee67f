/*
 * Enumerates payment kinds, each tied to a label string resource and an icon drawable for display.
 * In JSON only the constant name travels, while the two resource ids are compile-time values.
 * Renaming a constant therefore breaks matching with the server's value, but changing a resource
 * does not.
 */
package com.app.tgtg.model.remote.payment

import com.app.tgtg.R
import kotlinx.serialization.Serializable

/** titleResId and iconResId name the label and badge of a type. */
@Serializable
enum class PaymentType(val titleResId: Int, val iconResId: Int) {
    CREDITCARD(R.string.payment_type_creditcard, R.drawable.ic_payment_creditcard),
    BCMCCARD(R.string.payment_type_bcmccard, R.drawable.ic_payment_bcmccard),
    MBWAY(R.string.payment_type_mbway, R.drawable.ic_payment_mbway),
    TRUSTLY(R.string.payment_type_trustly, R.drawable.ic_payment_trustly),
    DOTPAY(R.string.payment_type_dotpay, R.drawable.ic_payment_dotpay),
    GOOGLEPAY(R.string.payment_type_googlepay, R.drawable.ic_payment_googlepay),
    VOUCHER(R.string.payment_type_voucher, R.drawable.ic_payment_voucher),
    BLIK(R.string.payment_type_blik, R.drawable.ic_payment_blik),
    PAYPAL(R.string.payment_type_paypal, R.drawable.ic_payment_paypal),
}

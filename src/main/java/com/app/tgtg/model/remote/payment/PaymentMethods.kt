package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.JsonParcelCreator
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * One payment method offered to the user. providerType tells saved methods
 * ("adyenSavedPaymentMethod", "braintreeSavedPaymentMethod") from new ones ("adyenPaymentMethod").
 * Parcelable so it can travel in fragment arguments; the parcel holds its JSON form.
 */
@Serializable
data class PaymentMethods(
    val paymentProvider: String? = null,
    val providerType: String? = null,
    val paymentType: PaymentType? = null,
    val cardIdentifier: String? = null,
    val cardStatus: CardStatus? = null,
    val lastFourDigits: String? = null,
    val adyenPayload: String? = null,
    val recurringInfo: RecurringInfo? = null,
) : Parcelable {
    /** How a saved method (a voucher, a card) is named to the user. */
    @Serializable
    data class RecurringInfo(val displayValue: String? = null) {
        /** The name the buy button shows for the method; the type does not change it. */
        fun getDisplayValue(type: PaymentType): String? = displayValue
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = CREATOR.write(this, dest)

    companion object {
        fun fromJson(json: String): PaymentMethods = Json.decodeFromString(serializer(), json)

        @JvmField
        val CREATOR = JsonParcelCreator(serializer()) { arrayOfNulls<PaymentMethods>(it) }
    }
}

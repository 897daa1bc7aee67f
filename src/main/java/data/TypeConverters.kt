package data

import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.SalesTax
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/** Converts the order fields that have no SQLite type to text and back. */
class TypeConverters {
    private val salesTaxesSerializer = ListSerializer(SalesTax.serializer()).nullable

    fun fromOrderState(state: OrderState?): String? = state?.name

    fun toOrderState(value: String?): OrderState? = value?.let { OrderState.valueOf(it) }

    /** A stored name that matches no constant reads as UNKNOWN. */
    fun toPackagingOption(value: String?): PackagingOptions =
        PackagingOptions.values().firstOrNull { it.name == value } ?: PackagingOptions.UNKNOWN

    /** JSON text; a null list is stored as "null" and reads back as null. */
    fun fromSalesTaxes(salesTaxes: List<SalesTax>?): String = Json.encodeToString(salesTaxesSerializer, salesTaxes)

    fun toSalesTaxes(value: String?): ArrayList<SalesTax>? =
        value?.let { Json.decodeFromString(salesTaxesSerializer, it) }?.let { ArrayList(it) }
}

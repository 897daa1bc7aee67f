package app.format

import util.DistanceUnits
import com.app.tgtg.model.remote.payment.Price
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

/** Distances (given in km) and prices as the Discover rows show them. */
object DistanceFormatter {
    private const val KM_PER_MILE = 1.609

    /** Whether the user's country counts distances in miles. */
    @JvmStatic
    fun isImperial() = DistanceUnits.usesMiles()

    /** "1.2 km", or in miles where the country uses them: 8.045 km is "5 mi". */
    @JvmStatic
    fun format(km: Double): String = DecimalFormat("#.#").let {
        if (isImperial()) it.format(km / KM_PER_MILE) + " mi" else it.format(km) + " km"
    }

    /** A number with [minFractionDigits] to [maxFractionDigits] decimals: 9.5 with 0 to 2 is "9.5". */
    @JvmStatic
    fun format(value: Double, minFractionDigits: Int, maxFractionDigits: Int): String = NumberFormat.getNumberInstance().let {
        it.minimumFractionDigits = minFractionDigits
        it.maximumFractionDigits = maxFractionDigits
        it.format(value)
    }

    /** The price of [quantity] in its currency, e.g. "DKK 39.00"; empty when there is none. */
    @JvmStatic
    @JvmOverloads
    fun formatPrice(price: Price?, quantity: Int = 1): String {
        price ?: return ""
        val format = NumberFormat.getCurrencyInstance()
        price.currency?.let { format.currency = Currency.getInstance(it) }
        format.minimumFractionDigits = price.decimals
        format.maximumFractionDigits = price.decimals
        return format.format(BigDecimal.valueOf(price.minorUnits.toLong() * quantity, price.decimals))
    }
}

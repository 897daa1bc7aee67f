package app.format

import com.app.tgtg.model.remote.payment.Price

/** The price as the app shows it, e.g. "DKK 39.00"; empty when there is none. */
fun Price?.toPrice(): String = DistanceFormatter.formatPrice(this)

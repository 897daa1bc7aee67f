package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/**
 * What a payment provider returned for one authorization. source names the kind of payload
 * ("adyenAuthorizationPayload", "adyenAdditionalAuthorizationPayload",
 * "braintreeAuthorizationPayload"); the fields that kind does not use stay null.
 */
@Serializable
data class AuthorizationPayload(
    val first: String? = null,
    val second: String? = null,
    val isCheckoutWithGooglePayNative: Boolean,
    val paymentType: String? = null,
    val source: String,
    val paymentMethod: String? = null,
    val details: String? = null,
    val paymentData: String? = null,
    val paypalAuthcode: String? = null,
    val cardIdentifier: String? = null,
)

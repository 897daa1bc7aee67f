/*
 * Per-user settings. Missing booleans default to false; hasExpiredPaymentMethods and
 * userEmailVerified can change after decoding.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class UserSettings(
    val userId: String? = null,
    val phoneCountryCodeSuggestion: String? = null,
    val myStoreUrl: String? = null,
    val hasAnyVouchers: Boolean = false,
    var hasExpiredPaymentMethods: Boolean = false,
    var userEmailVerified: Boolean = false,
)

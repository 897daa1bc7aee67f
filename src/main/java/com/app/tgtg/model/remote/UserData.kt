package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val userId: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val phoneCountryCode: String? = null,
    val countryIso: String? = null,
    val isBusiness: Boolean = false,
    var allowBasicDataCollection: Boolean? = null,
    var allowMarketingDataCollection: Boolean? = null,
    var wantsPushNotifications: Boolean? = null,
) {
    /** A user counts as valid once it carries a user id. */
    val isValid: Boolean
        get() = !userId.isNullOrEmpty()
}

package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable
import model.UserProfile
import java.util.Locale

@Serializable
data class UserData(
    val userId: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val phoneCountryCode: String? = null,
    val countryIso: String? = null,
    val isBusiness: Boolean = false,
    var allowBasicDataCollection: Boolean? = null,
    var allowMarketingDataCollection: Boolean? = null,
    var wantsPushNotifications: Boolean? = null,
    /** The answer to the post-purchase e-mail opt-in: receipts and reminders by e-mail. */
    val wantsOrderEmails: Boolean? = null,
    /** The hidden stores the user has unlocked, by store id. */
    val unlockedStores: List<String>? = null,
) {
    /** A user counts as valid once it carries a user id. */
    val isValid: Boolean
        get() = !userId.isNullOrEmpty()

    /** The profile as the screens show it: the name split at its first space, the country named. */
    fun toViewData() = UserProfile(
        name.orEmpty().substringBefore(' '), name.orEmpty().substringAfter(' ', ""), email.orEmpty(),
        phoneNumber.orEmpty(), countryIso?.let { Locale("", it).displayCountry }.orEmpty(),
        countryIso, unlockedStores.orEmpty(),
    )
}

package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class AppSettings(
    val termsUrl: String? = null,
    val privacyUrl: String? = null,
    val blogUrl: String? = null,
    val bankTransactionFee: Double? = null,
    val panicMessage: String? = null,
    /** Whether the server message blocks the app until it is updated. */
    val blockApp: Boolean = false,
    /** The page listing the third parties the app shares data with. */
    val thirdPartiesUrl: String? = null,
) {
    /** Whether any setting has come from the server. */
    fun isNotEmpty(): Boolean = this != AppSettings()
}

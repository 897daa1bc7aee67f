/*
 * Self-onboarding body: the country ISO code and phone number, both required.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

@Serializable
data class SelfOnboardRequest(
    val countryIso: String,
    val phoneNumber: String,
)

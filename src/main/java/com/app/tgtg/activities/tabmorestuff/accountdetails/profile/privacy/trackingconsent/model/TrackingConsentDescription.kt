package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model

/**
 * A text of a tracking consent category and its bullet points (string resources).
 */
data class TrackingConsentDescription(
    val description: Int,
    val bullets: List<Int>,
) : java.io.Serializable

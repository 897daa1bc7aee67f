package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model

/**
 * One category of the tracking consent screen: its key, header and detail texts and what it
 * covers.
 */
data class TrackingConsentCategory(
    val key: String,
    val header: Int,
    val detailDescription: Int,
    val descriptions: List<TrackingConsentDescription>,
) : java.io.Serializable

/*
 * Basic and marketing consent choices with their timestamps. There are no defaults, so decoding
 * needs every field.
 */
package com.app.tgtg.model.local

import kotlinx.serialization.Serializable

@Serializable
data class TrackingSettings(
    val isTrackingSettingsSaved: Boolean,
    val allowBasicDataCollection: Boolean,
    val allowMarketingDataCollection: Boolean,
    val allowBasicDataCollectionTimeStamp: Long,
    val allowMarketingDataCollectionTimeStamp: Long,
)

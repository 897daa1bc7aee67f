/*
 * Body asking for all discover buckets: location, radius, supported bucket types, user, experiment
 * name and debug flag.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverAllBucketsRequest(
    val location: LatLngInfo?,
    val radius: Double,
    val supportedBuckets: List<SupportedBucket>,
    val userId: String?,
    val discoverExperiment: String?,
    val debugMode: Boolean,
)

/*
 * Start and end of a pickup window as strings, both optional.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
data class PickupInterval(
    val intervalStart: String? = null,
    val intervalEnd: String? = null,
)

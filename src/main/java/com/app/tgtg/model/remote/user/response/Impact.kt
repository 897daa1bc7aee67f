/*
 * User impact counters; both are var, so they can be updated locally.
 */
package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

@Serializable
data class Impact(
    var magicBagCount: Int = 0,
    var hasClickedOnImpactPrompt: Boolean = false,
)

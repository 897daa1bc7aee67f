/*
 * A picture's current URL and its id, both optional.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
data class Picture(
    val currentUrl: String? = null,
    val pictureId: String? = null,
)

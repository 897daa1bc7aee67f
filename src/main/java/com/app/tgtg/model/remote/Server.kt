package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A backend environment from the environment list.
 */
@Serializable
data class Server(
    val name: String? = null,
    val domain: String? = null,
    val production: Boolean = false,
) {
    fun toJson(): String = Json.encodeToString(serializer(), this)
}

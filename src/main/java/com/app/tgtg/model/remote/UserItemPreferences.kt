package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/**
 * The recommendation preferences: whether recommendations are kept to them, and the collection
 * windows ("17:00-24:00") they keep to.
 */
@Serializable
data class UserItemPreferences(
    val enabled: Boolean = false,
    val collectionTimes: List<String> = emptyList(),
)

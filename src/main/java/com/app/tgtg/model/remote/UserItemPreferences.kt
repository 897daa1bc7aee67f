package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class UserItemPreferences(
    val enabled: Boolean = false,
)

package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/**
 * The state an abort request ends in. The checkout maps it by ordinal to its popups.
 */
@Serializable
enum class AbortState

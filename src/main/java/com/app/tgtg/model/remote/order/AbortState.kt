package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/**
 * The state an abort request ends in. The checkout maps it by ordinal to its popups, so the order
 * of the states is that of the popups: cancelled, already cancelled, too late to cancel.
 */
@Serializable
enum class AbortState {
    SUCCESS,
    ALREADY_CANCELLED,
    DEADLINE_EXCEEDED,
}

package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/** The kind of a row in the checkout's payment option list. */
@Serializable
enum class ListOptionType {
    PAYMENT_OPTION,
    HEADER,
}

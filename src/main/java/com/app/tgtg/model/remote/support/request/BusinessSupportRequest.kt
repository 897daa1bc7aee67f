/*
 * Business support ticket. subject is a var, so it can be filled in after the other fields are
 * fixed.
 */
package com.app.tgtg.model.remote.support.request

import com.app.tgtg.model.remote.support.BusinessSupportReason
import kotlinx.serialization.Serializable

@Serializable
data class BusinessSupportRequest(
    var subject: String? = null,
    val reason: BusinessSupportReason? = null,
    val message: String? = null,
)

/*
 * Field-free PaymentState singleton.
 */
package app.checkout.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Identity comparison works, since decoding returns this same object.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.UserAbort")
public object UserAbortState : PaymentState()

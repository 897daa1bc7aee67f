/*
 * PaymentState variant carrying an AbortState, encoded under a fixed serial name that tags its
 * subtype.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.order.AbortState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.Abort")
class Abort(
    val state: AbortState
) : PaymentState()

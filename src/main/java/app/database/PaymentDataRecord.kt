package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.checkout.payment.PaymentState

/** One payment in flight; the state is stored as its JSON form. */
@Entity(tableName = "paymentdata")
class PaymentDataRecord(
    @PrimaryKey @JvmField val paymentId: String,
    @JvmField val state: PaymentState,
)

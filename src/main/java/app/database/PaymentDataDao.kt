package app.database

/** The `paymentdata` table: the state of each payment in flight. */
interface PaymentDataDao {
    suspend fun insert(paymentDataRecord: PaymentDataRecord)
}

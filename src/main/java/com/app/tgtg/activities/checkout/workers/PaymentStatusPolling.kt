package com.app.tgtg.activities.checkout.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.checkout.payment.PaymentRepository
import app.database.PaymentDataDao
import app.database.PaymentDataRecord
import app.util.PaymentProcessor
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import polling.PollingConfig

/**
 * Polls a payment that was left pending (input "paymentId", its order "orderId") until the backend
 * says it went through or failed, and stores the outcome in the paymentdata table; still pending
 * after the config's attempts, the work is retried later.
 */
class PaymentStatusPolling(context: Context, params: WorkerParameters, private val pollingConfig: PollingConfig) : Worker(context, params) {
    @JvmField
    var paymentRepository: PaymentRepository? = null

    @JvmField
    var cartDao: PaymentDataDao? = null

    override fun doWork(): Result = runBlocking {
        val paymentId = inputData.getString("paymentId") ?: return@runBlocking Result.failure()
        repeat(pollingConfig.maxAttempts) {
            val response = try { paymentRepository!!.getPaymentStatus(paymentId) } catch (e: Exception) { null }
            val settled = response?.let { PaymentProcessor().settled(it) { inputData.getString("orderId").orEmpty() } }
            if (settled != null) {
                cartDao!!.insert(PaymentDataRecord(paymentId, settled))
                return@runBlocking Result.success()
            }
            delay(pollingConfig.intervalMillis)
        }
        Result.retry()
    }
}

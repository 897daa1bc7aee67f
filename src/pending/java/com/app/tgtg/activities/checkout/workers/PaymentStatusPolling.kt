// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.checkout.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.checkout.payment.PaymentRepository
import app.database.PaymentDataDao
import polling.PollingConfig

class PaymentStatusPolling(context: Context, params: WorkerParameters, pollingConfig: PollingConfig) : Worker(context, params) {
    @JvmField
    var paymentRepository: PaymentRepository? = null

    @JvmField
    var cartDao: PaymentDataDao? = null

    override fun doWork(): Result = Result.success()
}

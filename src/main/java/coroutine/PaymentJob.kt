package coroutine

/** The coroutine job a payment flow runs in. */
typealias PaymentJob = kotlinx.coroutines.Job

package polling

/** How the payment status worker polls: every [intervalMillis], at most [maxAttempts] times per run. */
object PollingConfig {
    const val intervalMillis = 2000L
    const val maxAttempts = 30
}

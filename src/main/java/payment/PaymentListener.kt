package payment

/** The host of the payment sheet. */
interface PaymentListener {
    fun dismissPayment(fromCountrySpecificService: Boolean)
}

package app.autorefund

/**
 * Actions used by [AutoRefundView].
 */
interface RefundActions {
    /**
     * The view calls the first two from its buttons; AutoRefundPresenter implements all three.
     */
    fun onRefuseRefund()
    fun onOriginalPaymentRefund()
    fun onClose()
}

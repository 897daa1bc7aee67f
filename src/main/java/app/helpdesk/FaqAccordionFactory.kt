package app.helpdesk

import com.app.tgtg.model.remote.support.SupportReason

/** The questions of the help desk, one for each reason a consumer asks support about. */
object FaqAccordionFactory {
    fun collectionQuestion() = SupportReason.COLLECTION
    fun cancelOrderQuestion() = SupportReason.CANCEL_ORDER
    fun refundQuestion() = SupportReason.REFUND
    fun paymentQuestion() = SupportReason.PAYMENT
    fun storeClosedQuestion() = SupportReason.STORE_CLOSED
    fun foodQualityQuestion() = SupportReason.FOOD_QUALITY
    fun otherQuestion() = SupportReason.OTHER
}

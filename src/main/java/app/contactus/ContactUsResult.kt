package app.contactus

/** What a request sent to support ended in, as the popup after it tells. */
class ContactUsResult {
    enum class Type {
        REFUNDED,
        EMAIL_CONFIRMED,
    }
}

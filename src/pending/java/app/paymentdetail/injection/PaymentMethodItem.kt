// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/ScreenObserver and
// com/adyen/checkout/issuerlist/IssuerListObserver compile against.
package app.paymentdetail.injection

import app.groups.ListItem
import com.app.tgtg.model.remote.payment.PaymentMethods

class PaymentMethodItem(val paymentMethods: PaymentMethods) : ListItem

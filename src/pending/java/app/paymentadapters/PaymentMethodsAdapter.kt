// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package app.paymentadapters

import app.groups.SectionedAdapter

class PaymentMethodsAdapter : SectionedAdapter()

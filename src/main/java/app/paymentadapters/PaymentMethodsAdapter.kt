package app.paymentadapters

import app.groups.SectionedAdapter

/**
 * The saved or expired cards' section that IssuerListObserver's payment kind fills. The payment
 * details screen lists its cards through ItemListAdapter and leaves these unset, so no screen reaches it.
 */
class PaymentMethodsAdapter : SectionedAdapter()

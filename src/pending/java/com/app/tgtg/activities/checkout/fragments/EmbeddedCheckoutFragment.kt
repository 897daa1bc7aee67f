// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.checkout.fragments

import app.checkout.callbacks.InjectableBottomSheetFragment

class EmbeddedCheckoutFragment : InjectableBottomSheetFragment() {
    fun selectPaymentOption(position: Int) {
    }
}

// Placeholder until the issue that owns it: the plainest form that AppComponent and
// com/adyen/checkout/issuerlist/IssuerListObserver compile against.
package com.app.tgtg.activities.postpurchase.success.purchase

import androidx.appcompat.app.AppCompatActivity

class PurchaseSuccessActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }
}

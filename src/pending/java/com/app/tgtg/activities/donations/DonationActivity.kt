// Placeholder until the issue that owns it: the plainest form that AppComponent and app/customview/CancelPaymentAction
// compile against.
package com.app.tgtg.activities.donations

import androidx.appcompat.app.AppCompatActivity

class DonationActivity : AppCompatActivity() {
    fun onUiAction() {}
}

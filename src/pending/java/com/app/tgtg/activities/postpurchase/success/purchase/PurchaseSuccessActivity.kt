// Placeholder until the issue that owns it: the plainest form that AppComponent,
// com/adyen/checkout/issuerlist/IssuerListObserver and app/checkout/callbacks/MultiActionClickListener
// (kind 3) compile against.
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class PurchaseSuccessActivity : AppCompatActivity(), DialogInterface.OnCancelListener {
    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var viewModel: PurchaseSuccessViewModel

    override fun onCancel(dialog: DialogInterface?) {
    }
}

// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.database.BiodataDao

class PaymentDetailViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var biodataAccess: BiodataDao? = null
}

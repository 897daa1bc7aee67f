package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.tgtg.model.remote.payment.PaymentMethods
import app.database.BiodataDao
import event.SingleLiveEvent

class PaymentDetailViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var biodataAccess: BiodataDao? = null

    val messages by lazy { MutableLiveData<String>() }
    val screenEvents by lazy { SingleLiveEvent<Pair<Boolean, Int>>() }
    val actionEvents by lazy { SingleLiveEvent<Pair<Boolean, Int>>() }
    /**
     * Set by the activity's onResume with each fetched list, and without a card once it is
     * deleted; the activity lists the cards it holds.
     */
    val paymentMethods = MutableLiveData<ArrayList<PaymentMethods>>()
}

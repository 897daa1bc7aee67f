package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.tgtg.model.remote.payment.PaymentMethods
import app.database.BiodataDao
import livedata.SingleLiveEvent

class PaymentDetailViewModel(application: Application) : AndroidViewModel(application) {
    var biodataAccess: BiodataDao? = null

    val messages by lazy { MutableLiveData<String>() }
    val screenEvents by lazy { SingleLiveEvent<Pair<Boolean, Int>>() }
    val actionEvents by lazy { SingleLiveEvent<Pair<Boolean, Int>>() }
    /**
     * Set by the activity's onResume with each fetched list; the activity only checks whether it
     * is empty.
     */
    val paymentMethods = MutableLiveData<ArrayList<PaymentMethods>>()
}

/*
 * Shows a voucher's detail from a JSON extra. onCreate decodes the VoucherDetails, shows its id as
 * the code and wires Close. It then loads the stores the voucher is valid at in the view model's
 * scope and lists their names one per line, showing any failure as an error.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.util.DeviceInfo
import app.voucher.detail.CloseButtonClickHandler
import app.voucher.detail.VoucherDetailStore
import app.voucher.detail.getVoucherFilter
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** A voucher's detail: its code and the stores it is valid at; Close closes it. */
class VoucherDetailActivity : AppCompatActivity() {
    /**
     * The view model is used only for its coroutine scope, so the store lookup is tied to the view
     * model's life rather than to lifecycleScope.
     */
    private val store: VoucherDetailStore by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.voucher_detail_view)
        // EXTRA_VOUCHER must hold a VoucherDetails as JSON. If it is missing, the !! throws here,
        // and malformed JSON makes decoding throw, both before the screen is filled.
        val voucher = Json.decodeFromString(VoucherDetails.serializer(), intent.getStringExtra(EXTRA_VOUCHER)!!)
        findViewById<TextView>(R.id.tvVoucherCode).text = voucher.id
        findViewById<TextView>(R.id.btnClose).setOnClickListener(CloseButtonClickHandler(this))
        store.viewModelScope.launch {
            try {
                // A voucher without an id, or a result of another type, throws inside the try and
                // is shown as an error.
                val stores = getVoucherFilter(voucher.id!!) as VoucherFilterResponse
                // Null store names leave the text empty, and each name gets its own line.
                findViewById<TextView>(R.id.tvVoucherStores).text = stores.storeNames.orEmpty().joinToString("\n")
            } catch (e: Exception) {
                DeviceInfo.showError(this@VoucherDetailActivity, e)
            }
        }
    }

    companion object {
        const val EXTRA_VOUCHER = "voucher"
    }
}

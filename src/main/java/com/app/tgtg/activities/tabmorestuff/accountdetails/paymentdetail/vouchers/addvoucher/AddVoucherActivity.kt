/*
 * Adds a voucher by its code. The field is filled from the "code" extra, and Continue sends the
 * trimmed text. addVoucher posts an AddVoucherRequest with the stored user id, running the
 * blocking call on the IO dispatcher. The outcome then falls into one of three cases. An HTTP
 * failure or empty body is shown as an error. An OK state with details opens the voucher screen
 * and closes this one. Any other state becomes a toast picked by errorText.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.showVoucherScreen
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.listeners.VoucherEditorActionListener
import app.util.DeviceInfo
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse.AddVoucherState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Adds a voucher by its code (the "code" extra fills the field); Continue, Enter or Done submits. */
class AddVoucherActivity : AppCompatActivity() {

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_voucher_view)
        val code = findViewById<EditText>(R.id.etVoucherCode)
        // Without the extra the field starts empty.
        code.setText(intent.getStringExtra("code"))
        code.setOnEditorActionListener(VoucherEditorActionListener(this))
        findViewById<Button>(R.id.btnContinue).setOnClickListener { addVoucher(code.text.toString().trim()) }
    }

    private fun addVoucher(code: String) {
        lifecycleScope.launch {
            try {
                val api = ServerHolder.api()
                val request = AddVoucherRequest(code, RepositoryProvider.instance.user().userId)
                // execute() is a blocking call, so it runs on the IO dispatcher and not on the
                // main thread.
                val response = withContext(Dispatchers.IO) { api.addVoucher(request).execute() }
                val body = response.body()
                // A non-2xx answer and a 2xx answer with no body are both shown as an HTTP error.
                if (!response.isSuccessful || body == null) {
                    DeviceInfo.showError(this@AddVoucherActivity, retrofit2.HttpException(response))
                } else if (body.state == AddVoucherState.OK && body.voucherDetails != null) {
                    showVoucherScreen(body.voucherDetails, false, false)
                    finish()
                } else {
                    showError(errorText(body.state))
                }
            } catch (e: Exception) {
                // Exceptions from the user lookup, the network or parsing end up here, not in the
                // toast path.
                DeviceInfo.showError(this@AddVoucherActivity, e)
            }
        }
    }

    fun showError(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /**
     * NO_SEATS_LEFT and NO_ITEMS_LEFT_IN_CAMPAIGN share one message. A null state or any state not
     * listed, such as OK without details, maps to "not valid".
     */
    private fun errorText(state: AddVoucherState?) = when (state) {
        AddVoucherState.NO_SEATS_LEFT, AddVoucherState.NO_ITEMS_LEFT_IN_CAMPAIGN -> R.string.add_voucher_error_none_left
        AddVoucherState.EXPIRED -> R.string.add_voucher_error_expired
        AddVoucherState.USER_NOT_ELIGIBLE -> R.string.add_voucher_error_not_eligible
        else -> R.string.add_voucher_error_not_valid
    }
}

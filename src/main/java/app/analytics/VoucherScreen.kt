/*
 * Opens the voucher detail screen from any activity, handing it the chosen voucher through the
 * starting intent.
 */
package app.analytics

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import kotlinx.serialization.json.Json

/** Opens the voucher's detail screen. */
fun Activity.showVoucherScreen(voucher: VoucherDetails, fromMain: Boolean, fromCheckout: Boolean) {
    // The voucher travels as JSON text made by its generated serializer, under the detail screen's
    // EXTRA_VOUCHER key.
    startActivity(Intent(this, VoucherDetailActivity::class.java)
        .putExtra(VoucherDetailActivity.EXTRA_VOUCHER, Json.encodeToString(VoucherDetails.serializer(), voucher)))
}

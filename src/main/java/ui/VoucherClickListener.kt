/*
 * Opens a tapped voucher's detail screen. The details are fetched in a coroutine tied to the
 * activity's lifecycle, then shown with both flags false.
 */
package ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.showVoucherScreen
import app.util.DeviceInfo
import app.voucher.detail.getVoucherDetails
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import kotlinx.coroutines.launch
import voucher.VoucherItem

/** A tapped voucher row: its details are fetched and shown. */
class VoucherClickListener(private val activity: PaymentDetailActivity) : adapter.ItemListAdapter.ItemClickListener<VoucherItem> {
    override fun onClick(view: View, item: VoucherItem, position: Int) {
        activity.lifecycleScope.launch {
            try {
                // A voucher without an id throws here through !!. That error is caught below and
                // shown like a failed fetch or a wrong result type.
                activity.showVoucherScreen(getVoucherDetails(item.voucher.id!!) as VoucherDetails, false, false)
            } catch (e: Exception) {
                DeviceInfo.showError(activity, e)
            }
        }
    }
}

package ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.showVoucherScreen
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.repository.VoucherRepository
import app.util.DeviceInfo
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import kotlinx.coroutines.launch
import voucher.VoucherItem

/** A tapped voucher row: its details are fetched and shown. */
class VoucherClickListener(private val activity: PaymentDetailActivity) : dk.a.ItemClickListener<VoucherItem> {
    override fun onClick(view: View, item: VoucherItem, position: Int) {
        activity.lifecycleScope.launch {
            try {
                val api = (ServerHolder.instance ?: ServerHolder(true, true).also { ServerHolder.instance = it }).apiService
                activity.showVoucherScreen(VoucherRepository(api, RepositoryProvider.instance).getVoucherDetails(item.voucher.id!!), false, false)
            } catch (e: Exception) {
                DeviceInfo.showError(activity, e)
            }
        }
    }
}

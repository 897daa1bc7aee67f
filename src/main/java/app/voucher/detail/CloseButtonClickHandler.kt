package app.voucher.detail

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import extensions.closeActivity

/**
 * Click listener that closes the voucher detail activity.
 **/
class CloseButtonClickHandler(
	private val activity: VoucherDetailActivity
) : (View) -> Unit {

	/**
	 * The clicked view is ignored; any click closes the held activity.
	 */
	override fun invoke(it: View) {
		activity.closeActivity()
	}
}

package voucher

import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.Voucher

/** An active voucher's row on the payment details screen. */
class VoucherItem(val voucher: Voucher) : adapter.ItemListAdapter.Item {
    override fun getLayoutRes() = R.layout.voucher_row

    override fun bind(view: View) {
        (view as TextView).text = voucher.id
    }
}

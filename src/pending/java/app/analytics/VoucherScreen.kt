// Placeholder until the issue that owns it: the plainest form that app.main's navigator and callbacks compile against.
package app.analytics

import android.app.Activity
import com.app.tgtg.model.remote.voucher.response.VoucherDetails

fun Activity.showVoucherScreen(voucher: VoucherDetails, fromMain: Boolean, fromCheckout: Boolean) {}

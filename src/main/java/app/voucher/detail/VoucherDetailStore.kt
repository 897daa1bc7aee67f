/*
 * Declares a ViewModel subclass that holds no state and defines no methods.
 */
package app.voucher.detail

import androidx.lifecycle.ViewModel

class VoucherDetailStore:ViewModel() {
}

package itemstate

import android.view.View
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

/**
 * After a payment returned, on the UI thread: the sold-out module shows unless the payment went
 * through.
 */
class SoldOutStateRunnable(val view: SoldOutStateModuleView, val paymentOk: Boolean) : Runnable {
    override fun run() {
        view.visibility = if (paymentOk) View.GONE else View.VISIBLE
    }
}

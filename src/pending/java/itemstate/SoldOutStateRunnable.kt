// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/ViewUpdateTask (its sold-out kind) compiles against.
package itemstate

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

class SoldOutStateRunnable(val view: SoldOutStateModuleView, val paymentOk: Boolean) : Runnable {
    override fun run() {
    }
}

/*
 * Runnable that applies a payment outcome flag to one of two targets, selected by type. For the
 * checkout, it stores the flag on the fragment before asking the view model to handle the return
 * from payment, so the flag is in place when that runs. For the sold-out module, it finds the
 * hosting activity from the view's context and posts a SoldOutStateRunnable with the flag to the
 * UI thread.
 */
package app.checkout.callbacks;

import android.app.Activity;
import android.content.Context;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;

import itemstate.SoldOutStateRunnable;
import util.ContextUtils;

public final class ViewUpdateTask implements Runnable {
    public final int type;
    public final Object target;
    public final boolean paymentOk;

    public ViewUpdateTask(Object target, boolean paymentOk, int type) {
        this.type = type;
        this.target = target;
        this.paymentOk = paymentOk;
    }

    @Override
    public final void run() {
        // type 0 targets the embedded checkout, any other type the sold-out module view
        switch (this.type) {
            case 0:
                {
                    EmbeddedCheckoutFragment fragment = (EmbeddedCheckoutFragment) this.target;
                    fragment.paymentOk = this.paymentOk;
                    fragment.getViewModel().handlePaymentReturn();
                    return;
                }
            default:
                {
                    SoldOutStateModuleView view = (SoldOutStateModuleView) this.target;
                    Context context = view.getContext();
                    Activity activity = ContextUtils.findActivity(context);
                    // If the context has no activity, nothing is posted and the update is dropped.
                    if (activity != null) {
                        activity.runOnUiThread(new SoldOutStateRunnable(view, this.paymentOk));
                    }
                    return;
                }
        }
    }
}

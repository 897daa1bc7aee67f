/*
 * Context-available callback that injects its activity through the generated component the first
 * time it fires; the injected flag makes later calls do nothing. Because the activity is cast to
 * PaymentDetailActivity, any other InjectableActivity subclass throws ClassCastException here.
 */
package app.paymentdetail.injection;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;

public class InjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public InjectionListener(InjectableActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((PaymentDetailActivity) activity);
        }
    }
}

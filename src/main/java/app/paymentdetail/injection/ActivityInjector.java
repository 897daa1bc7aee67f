package app.paymentdetail.injection;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;

/**
 * The object returned by InjectableActivity.generatedComponent() is cast to this type to inject
 * PaymentDetailActivity.
 */
public interface ActivityInjector {
    void inject(PaymentDetailActivity paymentDetailActivity);
}

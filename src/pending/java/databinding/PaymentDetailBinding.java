// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.app.tgtg.customview.TGTGLoadingView;

public final class PaymentDetailBinding {
    public View scrollView;
    public TGTGLoadingView loadingAnimation;
    public View expiredLayout;
    public LinearLayout llAcceptedPaymentTypes;
    public View clOtherMethods;
    public View rvActiveVouchers;
}

/*
 * Inflates the payment detail layout and exposes its views: three recycler lists for active
 * vouchers, payment methods and expired payment methods, several row layouts, two labels, a
 * loading view and a scroll container. The toolbar is not a plain view but a nested ToolbarBinding
 * built from the included toolbar view, so callers reach its children through that object. All
 * lookups happen once in the private constructor, which is reached only through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ToolbarBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;

/**
 * View binding of layout payment_detail_view, written as the generator would.
 */
public final class PaymentDetailBinding {
    private final LinearLayout rootView;
    public final LinearLayout clAddVoucher;
    public final LinearLayout clOtherMethods;
    public final LinearLayout expiredLayout;
    public final LinearLayout llAcceptedPaymentTypes;
    public final TGTGLoadingView loadingAnimation;
    public final RecyclerView rvActiveVouchers;
    public final RecyclerView rvExpiredPaymentMethods;
    public final RecyclerView rvPaymentMethods;
    public final ScrollView scrollView;
    public final ToolbarBinding toolbar;
    public final TextView tvAddCardLabel;
    public final TextView tvAddVoucherLabel;

    private PaymentDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.clAddVoucher = rootView.findViewById(R.id.clAddVoucher);
        this.clOtherMethods = rootView.findViewById(R.id.clOtherMethods);
        this.expiredLayout = rootView.findViewById(R.id.expiredLayout);
        this.llAcceptedPaymentTypes = rootView.findViewById(R.id.llAcceptedPaymentTypes);
        this.loadingAnimation = rootView.findViewById(R.id.loadingAnimation);
        this.rvActiveVouchers = rootView.findViewById(R.id.rvActiveVouchers);
        this.rvExpiredPaymentMethods = rootView.findViewById(R.id.rvExpiredPaymentMethods);
        this.rvPaymentMethods = rootView.findViewById(R.id.rvPaymentMethods);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        // Wraps the included toolbar view in its own binding. The findViewById result goes
        // straight to ToolbarBinding.bind, so a missing toolbar id is dealt with there, not here.
        this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
        this.tvAddCardLabel = rootView.findViewById(R.id.tvAddCardLabel);
        this.tvAddVoucherLabel = rootView.findViewById(R.id.tvAddVoucherLabel);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentDetailBinding inflate(LayoutInflater inflater) {
        // Inflated detached with a null parent; the cast below requires the layout's root to be a
        // LinearLayout.
        View root = inflater.inflate(R.layout.payment_detail_view, null, false);
        return new PaymentDetailBinding((LinearLayout) root);
    }
}

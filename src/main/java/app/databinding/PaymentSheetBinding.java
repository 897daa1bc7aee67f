/*
 * Holds the views of the payment sheet layout so callers can reach them as fields. inflate builds
 * the view tree from the layout, and the private constructor then looks up each child once by id,
 * so the fields keep the same views for the binding's life. getRoot hands back the top view for
 * adding to a parent or window.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.tgtg.R;

/** View binding of layout payment_sheet (the payment sheet), written as the generator would. */
public final class PaymentSheetBinding {
    public final LinearLayout rootView;
    public final ImageButton closeButton;
    public final TextView tvPaymentOption;
    public final FrameLayout paymentContainer;
    public final CheckBox storeCardCheckbox;
    public final CheckBox rememberCard;
    public final ProgressBar progress;
    public final Button btnPay;
    public final Button btnOtherPayment;

    /**
     * Each lookup searches the whole tree under root. An id that is not present leaves that field
     * null instead of failing here.
     */
    private PaymentSheetBinding(LinearLayout root) {
        rootView = root;
        closeButton = root.findViewById(R.id.closeButton);
        tvPaymentOption = root.findViewById(R.id.tvPaymentOption);
        paymentContainer = root.findViewById(R.id.paymentContainer);
        storeCardCheckbox = root.findViewById(R.id.storeCardCheckbox);
        rememberCard = root.findViewById(R.id.rememberCard);
        progress = root.findViewById(R.id.progress);
        btnPay = root.findViewById(R.id.btnPay);
        btnOtherPayment = root.findViewById(R.id.btnOtherPayment);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_sheet, parent, attachToParent);
        // The cast needs the returned view to be a LinearLayout, or it throws ClassCastException.
        // When attachToParent is true, LayoutInflater returns parent rather than the inflated
        // root.
        return new PaymentSheetBinding((LinearLayout) root);
    }
}

/*
 * Lets the keyboard submit the add-voucher screen. When Enter is released or the IME done action
 * fires in the field this is attached to, it clicks the screen's continue button as if it were
 * tapped.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherEditorActionListener implements TextView.OnEditorActionListener {

    public final AddVoucherActivity activity;

    public VoucherEditorActionListener(AddVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        AddVoucherActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Enter key released or IME "done" action
        if (((event != null) && (event.getAction() == KeyEvent.ACTION_UP) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            // Only the key-up Enter event clicks, so pressing Enter once does not submit twice.
            // The button is found through the activity's view cache, and checkNotNull throws if it
            // is absent.
            Button button = (Button) this$0._$_findCachedViewById(R.id.btnContinue);
            Intrinsics.checkNotNull(button);
            button.performClick();
        }
        // Returning true marks every editor action as handled, including ones that did not click,
        // so the IME's default handling does not run.
        return true;
    }
}

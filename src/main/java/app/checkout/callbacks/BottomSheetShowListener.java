/*
 * When the checkout fragment's dialog is shown, finds its design_bottom_sheet view and stores a
 * BottomSheetBehavior for it in the fragment. It then configures that behaviour, expands the sheet
 * and attaches a CheckoutSheetCallback. If the dialog or that view is absent, nothing happens and
 * the fragment's behaviour field keeps its earlier value.
 */
package app.checkout.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final EmbeddedCheckoutFragment fragment;

    public BottomSheetShowListener(EmbeddedCheckoutFragment embeddedCheckoutFragment) {
        this.fragment = embeddedCheckoutFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EmbeddedCheckoutFragment embeddedCheckoutFragment = this.fragment;
        Dialog dialog = embeddedCheckoutFragment.getDialog();
        View findViewById = dialog == null ? null : dialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            embeddedCheckoutFragment.bottomSheetBehavior = BottomSheetBehavior.from(findViewById);
            Objects.requireNonNull(embeddedCheckoutFragment.bottomSheetBehavior);
            // With fit-to-contents off, the sheet gets a half-expanded state sized by the ratio
            // set next. For a 2000 px tall parent, a ratio of 0.0001 gives 0.2 px, so that state
            // shows almost nothing.
            embeddedCheckoutFragment.bottomSheetBehavior.setFitToContents(false);
            Objects.requireNonNull(embeddedCheckoutFragment.bottomSheetBehavior);
            embeddedCheckoutFragment.bottomSheetBehavior.setHalfExpandedRatio(0.0001f);
            Objects.requireNonNull(embeddedCheckoutFragment.bottomSheetBehavior);
            // Expanding comes after both settings, so the sheet opens with the new configuration
            // already in place.
            embeddedCheckoutFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior bottomSheetBehavior = embeddedCheckoutFragment.bottomSheetBehavior;
            Objects.requireNonNull(bottomSheetBehavior);
            CheckoutSheetCallback callback = new CheckoutSheetCallback(embeddedCheckoutFragment);
            // A fresh callback instance is built on each show. The behaviour adds it unless it
            // holds it already, which matches an earlier one only through equals.
            bottomSheetBehavior.addBottomSheetCallback(callback);
        }
    }
}

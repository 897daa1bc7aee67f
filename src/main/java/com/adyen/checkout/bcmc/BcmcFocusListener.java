/*
 * Reacts to focus changes for three different screens, chosen by kind. Kind 0 hands the event to
 * BcmcView.a, kind 1 shows or clears the email error of an EmailAccessActivity, and any other kind
 * restyles the search field of a LocationPickerFragment. target is cast to the type of the chosen
 * branch, so kind and target must be paired correctly when the listener is built.
 */
package com.adyen.checkout.bcmc;

import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import locationpicker.LocationPickerFragment;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;


import com.app.tgtg.activities.access.EmailAccessActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class BcmcFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public BcmcFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                BcmcView.a((BcmcView) this.target, view, hasFocus);
                return;
            case 1:
                EmailAccessActivity emailAccessActivity = (EmailAccessActivity) this.target;
                Intrinsics.checkNotNullParameter(emailAccessActivity, "this$0");
                // Gaining focus hides the error, so the field is clean while the user edits it.
                if (hasFocus) {
                    emailAccessActivity.setEmailErrorVisible(false);
                } else {
                    Editable text = ((TextInputEditText) emailAccessActivity.findViewById(com.app.tgtg.R.id.emailInput)).getText();
                    // On blur, a null, empty or whitespace-only field never shows an error. Only
                    // non-blank text that fails isValidEmail after trimming does, so "  a@b " is
                    // checked as "a@b". A valid address leaves the error's visibility as it was.
                    boolean blank = text == null || StringsKt.isBlank(text);
                    if (!blank && !emailAccessActivity.isValidEmail(StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) emailAccessActivity.findViewById(com.app.tgtg.R.id.emailInput)).getText())).toString())) {
                        emailAccessActivity.setEmailErrorVisible(true);
                    }
                }
                return;
            default:
                LocationPickerFragment locationPickerFragment = (LocationPickerFragment) this.target;
                Intrinsics.checkNotNullParameter(locationPickerFragment, "this$0");
                // On focus the fragment is notified, the gravity and icon switch to their active
                // forms, the hint is shown, and the error text's left padding is set to the search
                // field's total left padding so the two line up. On blur the hint is hidden, the
                // text is centred and the inactive icon is restored, while the error padding is
                // left as it was set.
                if (hasFocus) {
                    locationPickerFragment.onSearchFocused();
                    ((EditText) locationPickerFragment.findCachedView(com.app.tgtg.R.id.searchField)).setGravity(8388627);
                    ((TextView) locationPickerFragment.findCachedView(com.app.tgtg.R.id.searchFieldError)).setPadding(((EditText) locationPickerFragment.findCachedView(com.app.tgtg.R.id.searchField)).getTotalPaddingLeft(), 0, 0, 0);
                    ((TextView) locationPickerFragment.findCachedView(com.app.tgtg.R.id.tvHintText)).setVisibility(View.VISIBLE);
                    ((EditText) locationPickerFragment.findCachedView(com.app.tgtg.R.id.searchField)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(locationPickerFragment.getContext(), com.app.tgtg.R.drawable.ic_icons_loc_pick_search_active), null, null, null);
                    return;
                }
                ((TextView) locationPickerFragment.findCachedView(com.app.tgtg.R.id.tvHintText)).setVisibility(View.GONE);
                ((EditText) locationPickerFragment.findCachedView(com.app.tgtg.R.id.searchField)).setGravity(Gravity.CENTER);
                ((EditText) locationPickerFragment.findCachedView(com.app.tgtg.R.id.searchField)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(locationPickerFragment.getContext(), com.app.tgtg.R.drawable.ic_icons_loc_pick_search), null, null, null);
                return;
        }
    }
}

/*
 * Another multi-role callback class: kind matters only for text changes, and target is cast to
 * whatever each callback needs, whether an activity, a BLIK or card view, a value holder or a
 * location picker fragment.
 */
package com.adyen.checkout.blik;

import android.app.Activity;
import android.content.IntentSender;
import android.text.Editable;

import app.holders.ValueHolder;
import app.maps.CameraMoveListener;
import locationpicker.LocationPickerFragment;
import app.provision.Provision;
import com.google.android.gms.tasks.OnFailureListener;

import com.adyen.checkout.card.CardView;
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;
import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.jvm.internal.Intrinsics;

public final class BlikCallbackHub implements AdyenTextInputEditText.Listener, OnFailureListener, CameraMoveListener, Provision.Supplier {
    public final int kind;
    public final Object target;

    public BlikCallbackHub(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception exc) {
        Activity activity = (Activity) this.target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Only a ResolvableApiException starts a resolution, with request code 222, and a failure
        // to send its intent is ignored.
        if (exc instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exc).startResolutionForResult(activity, 222);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    @Override
    public void onTextChanged(Editable editable) {
        // Kind 0 forwards the edit to BlikView.b; any other kind treats target as a CardView and
        // forwards the edit to CardView.f.
        switch (this.kind) {
            case 0:
                BlikView.b((BlikView) this.target, editable);
                return;
            default:
                CardView.f((CardView) this.target, editable);
                return;
        }
    }

    @Override
    public Object supply() {
        // Reads the holder's value on every call, so later changes to the holder are seen.
        return ((ValueHolder) this.target).getValue();
    }

    @Override
    public void onCameraMove() {
        // Delegates to the fragment's static handler, passing the target fragment.
        LocationPickerFragment.handleCameraMove((LocationPickerFragment) this.target);
    }
}

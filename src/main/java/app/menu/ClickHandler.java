/*
 * Click listener whose kind selects one of two actions on a target and a dialog given at
 * construction. Kind 0 dismisses the storage-permission rationale dialog shown for
 * MyStoreWebFragment and opens this app's page in system settings. Any other kind toggles a
 * ReasonView and keeps the sheet's selected reason ids in step with its checked state.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import app.customview.OrderRatingSheet;
import customview.ReasonView;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * extra is always the dialog passed here; kind 0 needs an AlertDialog, while the other kinds
     * need an OrderRatingSheet.
     */
    public ClickHandler(Object target, AppCompatDialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Fragment myStoreWebFragment = (MyStoreWebFragment) this.target;
                AppCompatDialog dialog = (AlertDialog) this.extra;
                Objects.requireNonNull(myStoreWebFragment);
                // Dismissed first, so the dialog is gone before the settings screen opens.
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + myStoreWebFragment.getActivity().getPackageName()));
                intent.addCategory("android.intent.category.DEFAULT");
                // The target is this app's details screen in system
                // settings, where the permission can be granted by hand.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myStoreWebFragment.startActivity(intent);
                return;
            default:
                ReasonView reasonView = (ReasonView) this.target;
                OrderRatingSheet orderRatingSheet = (OrderRatingSheet) this.extra;
                Intrinsics.checkNotNullParameter(reasonView, "$reasonView");
                Intrinsics.checkNotNullParameter(orderRatingSheet, "this$0");
                // Flips the state first, then reads the new state: checking adds the reason's id
                // and unchecking removes it, so the selection mirrors what is ticked.
                reasonView.setChecked(!reasonView.getChecked());
                if (reasonView.getChecked()) {
                    orderRatingSheet.getSelectedReasons().add(reasonView.getReason().id);
                    return;
                } else {
                    orderRatingSheet.getSelectedReasons().remove(reasonView.getReason().id);
                    return;
                }
        }
    }
}

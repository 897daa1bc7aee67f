/*
 * Handles a click on a location picker dialog button by telling the fragment's presenter to
 * confirm or cancel, then closing the dialog.
 */
package locationpicker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * One class serves both dialog buttons: the confirming one calls onConfirm, the other onCancel.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean confirms;
    public final LocationPickerFragment owner;

    public DialogConfirmClickListener(boolean confirms, LocationPickerFragment owner, AlertDialog dialog) {
        this.confirms = confirms;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationPickerFragment locationPickerFragment = this.owner;
        AlertDialog alertDialog = this.dialog;
        if (this.confirms) {
            locationPickerFragment.presenter.onConfirm();
        } else {
            locationPickerFragment.presenter.onCancel();
        }
        // The dialog is dismissed after either presenter call, so the presenter runs while it is
        // still on screen.
        alertDialog.dismiss();
    }
}

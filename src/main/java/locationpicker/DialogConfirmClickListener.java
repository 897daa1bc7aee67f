package locationpicker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import presenter.LocationPresenter;

/**
 * One class serves both dialog buttons. Kind true calls onConfirm and false calls onCancel.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean kind;
    public final LocationPickerFragment owner;

    public DialogConfirmClickListener(boolean kind, LocationPickerFragment owner, AlertDialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationPickerFragment locationPickerFragment = this.owner;
        AlertDialog alertDialog = this.dialog;
        boolean confirmed = this.kind;
        if (confirmed) {
            LocationPresenter locationPresenter = locationPickerFragment.presenter;
            locationPresenter.onConfirm();
        } else {
            LocationPresenter locationPresenter2 = locationPickerFragment.presenter;
            locationPresenter2.onCancel();
        }
        // Dismissal comes after the presenter call, so either button closes the dialog.
        alertDialog.dismiss();
    }
}

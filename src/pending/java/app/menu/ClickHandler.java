// Placeholder until the More tab issue brings app/menu/ClickHandler.java (its shrunk dialog type
// j.n_2 is AppCompatDialog): the kind that the order rating sheet's reasons use, as that file has it.
package app.menu;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.customview.OrderRatingSheet;
import customview.ReasonView;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final Object extra;

    public ClickHandler(Object target, AppCompatDialog dialog, int kind) {
        this.target = target;
        this.extra = dialog;
    }

    @Override
    public final void onClick(View v) {
        ReasonView reasonView = (ReasonView) this.target;
        OrderRatingSheet orderRatingSheet = (OrderRatingSheet) this.extra;
        reasonView.setChecked(!reasonView.getChecked());
        if (reasonView.getChecked()) {
            orderRatingSheet.getSelectedReasons().add(reasonView.getReason().id);
        } else {
            orderRatingSheet.getSelectedReasons().remove(reasonView.getReason().id);
        }
    }
}

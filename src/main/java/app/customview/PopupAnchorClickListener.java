/*
 * Handles a click on the confirm popup's positive control. It runs the builder's positive action
 * if one is set, then closes the popup.
 */
package app.customview;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.util.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopupAnchorClickListener implements Consumer {

  public final ConfirmPopupBuilder owner;

  public final PopupWindow popupWindow;

  public PopupAnchorClickListener(ConfirmPopupBuilder owner, PopupWindow popupWindow) {
    this.owner = owner;
    this.popupWindow = popupWindow;
  }

  @Override
  public final void accept(Object value) {
    ConfirmPopupBuilder owner = this.owner;
    PopupWindow popupWindow = this.popupWindow;
    View view = (View)value;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
    Function0<Unit> action = owner.getPositiveAction();
    if (action != null) {
      action.invoke();
    }

    // Dismissal happens whether or not a positive action exists, and only after that action has
    // returned. If the action throws, the popup stays open.
    popupWindow.dismiss();
  }
}

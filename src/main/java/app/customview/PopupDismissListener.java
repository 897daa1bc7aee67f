/*
 * Reacts to the confirm popup closing by running at most one of the builder's two callbacks,
 * chosen by its dismissible flag.
 */
package app.customview;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

  public final ConfirmPopupBuilder owner;

  public PopupDismissListener(ConfirmPopupBuilder owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss() {
    ConfirmPopupBuilder owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    // Dismissible popups get onCancelAction and the others get onDismissAction. A missing action
    // is skipped, so a dismissal can run nothing at all.
    if (owner.getDismissible()) {
      Function0<Unit> cancelAction = owner.getOnCancelAction();
      if (cancelAction != null) {
        cancelAction.invoke();
      }
    } else {
      Function0<Unit> dismissAction = owner.getOnDismissAction();
      if (dismissAction != null) {
        dismissAction.invoke();
      }
    }

  }
}

package app.customview;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

  public final ConfirmPopupBuilder owner;

  public PopupDismissListener(ConfirmPopupBuilder owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss() {
    ConfirmPopupBuilder owner = this.owner;
    e9.c_2.h(owner, "this$0");
    if (owner.dismissible) {
      tl.a<il.q_2> cancelAction = owner.onCancelAction;
      if (cancelAction != null) {
        cancelAction.invoke();
      }
    } else {
      tl.a<il.q_2> dismissAction = owner.onDismissAction;
      if (dismissAction != null) {
        dismissAction.invoke();
      }
    }

  }
}

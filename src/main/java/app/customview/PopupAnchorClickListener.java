package app.customview;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupAnchorClickListener implements r0.a {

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
    e9.c_2.h(owner, "this$0");
    e9.c_2.h(popupWindow, "$popupWindow");
    tl.a<il.q_2> action = owner.positiveAction;
    if (action != null) {
      action.invoke();
    }

    popupWindow.dismiss();
  }
}

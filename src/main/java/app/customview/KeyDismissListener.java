package app.customview;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

   public final CallbackDialog.Callback callback;
   public final CallbackDialog popup;

   public KeyDismissListener(CallbackDialog.Callback callback, CallbackDialog popup) {
      this.callback = callback;
      this.popup = popup;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      CallbackDialog.Callback callback = this.callback;
      j.n_2 popup = this.popup;
      e9.c_2.h(callback, "$callback");
      e9.c_2.h(popup, "this$0");
      boolean handled;
      // Back key released
      if(event.getAction() != 0 && keyCode == 4) {
         callback.onBackPressed();
         popup.dismiss();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}

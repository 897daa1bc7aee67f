/*
 * Turns a back key that is not a key-down on the rating sheet into a call to the callback,
 * followed by dismissal of the sheet.
 */
package app.customview;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

   public final OrderRatingSheet.Callback callback;
   public final OrderRatingSheet popup;

   public KeyDismissListener(OrderRatingSheet.Callback callback, OrderRatingSheet popup) {
      this.callback = callback;
      this.popup = popup;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      OrderRatingSheet.Callback callback = this.callback;
      androidx.appcompat.app.AppCompatDialog popup = this.popup;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
      boolean handled;
      // Back key released
      if(event.getAction() != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
         callback.onBackPressed();
         popup.dismiss();
         // Returning true marks the event consumed, so the dialog's own back handling does not
         // also act on it.
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}

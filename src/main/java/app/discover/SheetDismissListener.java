/*
 * Whenever the location sheet's dialog is dismissed, by any route, calls transitionToStart on the
 * sheet's contentLayout.
 */
package app.discover;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {

  public final LocationView sheet;

  public SheetDismissListener(LocationView sheet) {
      this.sheet = sheet;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
      LocationView sheet = this.sheet;
      Intrinsics.checkNotNullParameter(sheet, "this$0");
      sheet.binding.contentLayout.transitionToStart();
   }
}

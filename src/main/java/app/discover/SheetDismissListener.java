package app.discover;

import android.content.DialogInterface;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {

  public final LocationView sheet;

  public SheetDismissListener(LocationView sheet) {
      this.sheet = sheet;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
      LocationView sheet = this.sheet;
      e9.c_2.h(sheet, "this$0");
      sheet.binding.contentLayout.H0();
   }
}

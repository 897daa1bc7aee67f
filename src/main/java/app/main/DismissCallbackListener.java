package app.main;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import app.callback.DismissAction;

/**
 * Forwards a popup window's dismissal to the callback. Both owner and callback must be non-null
 * when the dismissal fires.
 */
public final class DismissCallbackListener implements PopupWindow.OnDismissListener {

    public final AlertBannerHost owner;

    public final DismissAction callback;

    public DismissCallbackListener(AlertBannerHost owner, DismissAction callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        AlertBannerHost owner = this.owner;
        DismissAction callback = this.callback;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$onDismiss");
        callback.invoke();
    }
}

/*
 * Forwards each PopupWindow dismissal to the stored Function0 after null-checking the owner and
 * the callback. The callback gets no arguments, and its result is ignored.
 */
package app.main;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements PopupWindow.OnDismissListener {

    public final AlertBannerHost owner;

    public final Function0 callback;

    public DismissCallbackListener(AlertBannerHost owner, Function0 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        AlertBannerHost owner = this.owner;
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Either check throws NullPointerException before the callback runs if a null was passed
        // at construction.
        Intrinsics.checkNotNullParameter(callback, "$onDismiss");
        callback.invoke();
    }
}

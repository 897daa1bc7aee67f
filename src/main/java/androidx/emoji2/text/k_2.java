package androidx.emoji2.text;

import android.widget.PopupWindow;

import app.menu.DiscoverFragment;

/**
 * The app's own delayed runnable, parked by the shrinker under this library package. kind decides
 * what target must be: 3 is the Discover tab, whose tooltip it closes.
 */
public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            PopupWindow tooltip = ((DiscoverFragment) target).getTooltipPopup();
            if (tooltip != null) {
                tooltip.dismiss();
            }
        }
    }
}

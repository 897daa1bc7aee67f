package viewbinding;

import android.widget.RelativeLayout;

/**
 * View binding of layout google_pay_button_white (the white Google Pay button), written as the
 * generator would.
 */
public final class WhiteButtonBinding {
    public final RelativeLayout root;

    public WhiteButtonBinding(RelativeLayout root) {
        this.root = root;
    }
}

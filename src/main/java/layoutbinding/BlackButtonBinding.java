package layoutbinding;

import android.widget.RelativeLayout;

/**
 * View binding of layout google_pay_button_black (the black Google Pay button), written as the
 * generator would.
 */
public final class BlackButtonBinding {
    public final RelativeLayout root;

    public BlackButtonBinding(RelativeLayout root) {
        this.root = root;
    }
}

// Placeholder until the issue that owns it: the plainest form that app/menu/ClickListener compiles against.
package bindings;

import android.widget.CompoundButton;

public final class TrackingConsentBinding {
    public CompoundButton consentSwitch;
}

// Placeholder: the binding of the settings screen app.discover.CardActionListener kind 1 reads (its
// toggle); no file of the first commit describes the screen.
package app.databinding;

import android.widget.CompoundButton;

public class SettingsBinding {
    public CompoundButton toggle;
}

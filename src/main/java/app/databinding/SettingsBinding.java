package app.databinding;

import android.widget.CompoundButton;

/**
 * The binding of the settings row whose toggle app.discover.CardActionListener kind 1 reads. Nothing
 * creates that kind, so no screen reaches it.
 */
public class SettingsBinding {
    public CompoundButton toggle;
}

package app.databinding;

import android.widget.CompoundButton;

/**
 * The binding of the settings row whose toggle app.discover.CardActionListener kind 1 reads. No file
 * of the first commit describes that screen and nothing creates that kind, so no screen reaches it.
 */
public class SettingsBinding {
    public CompoundButton toggle;
}

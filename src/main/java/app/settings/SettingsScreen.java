package app.settings;

import android.widget.CompoundButton;

/**
 * The settings screen whose switch app.discover.CardActionListener kind 1 sets from a row's toggle.
 * Nothing creates that kind, so no screen reaches it.
 */
public class SettingsScreen {
    public CompoundButton settings;

    public CompoundButton getSettings() {
        return settings;
    }
}

// Placeholder: the settings screen whose toggle app.discover.CardActionListener kind 1 copies into
// the setting; no file of the first commit describes the screen and nothing creates that kind.
package app.settings;

import android.widget.CompoundButton;

public class ListenerDelegate {
    public static int initFlag;
    public CompoundButton settings;

    public CompoundButton getSettings() {
        return settings;
    }
}

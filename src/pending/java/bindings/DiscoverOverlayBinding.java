// Placeholder until the issue that owns it: the plainest form that app/menu/AnimatorEndListener compiles against.
package bindings;

import android.view.View;

public final class DiscoverOverlayBinding {
    public View overlay;
}

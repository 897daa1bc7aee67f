package bindings;

import android.view.View;

/**
 * The Discover overlay's views: the overlay hides when its fade ends.
 */
public final class DiscoverOverlayBinding {
    public View overlay;
}

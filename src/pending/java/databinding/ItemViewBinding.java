// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/ScreenObserver and
// com/adyen/checkout/issuerlist/IssuerListObserver compile against.
package databinding;

import android.view.View;

public final class ItemViewBinding {
    public View loadingAnchor;
    public View bottomNav;
    public FavoriteTooltip favoriteTooltip;

    public static final class FavoriteTooltip {
        public View toolTip;
    }
}

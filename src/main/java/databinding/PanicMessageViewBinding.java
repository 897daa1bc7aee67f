/*
 * Carries the panic banner's close and icon images, its message text and the banner layout
 * alongside the root view. The caller passes all five views in, and they are stored as given.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout panic_message_view, written as the generator would.
 */
public final class PanicMessageViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout panicBanner;
    public final ImageView panicClose;
    public final ImageView panicIcon;
    public final TextView panicMessage;

    /**
     * panicClose and panicIcon are both ImageView, so the compiler does not check their argument
     * order.
     */
    public PanicMessageViewBinding(ConstraintLayout rootView, ConstraintLayout panicBanner, ImageView panicClose,
            ImageView panicIcon, TextView panicMessage) {
        this.rootView = rootView;
        this.panicBanner = panicBanner;
        this.panicClose = panicClose;
        this.panicIcon = panicIcon;
        this.panicMessage = panicMessage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Bundles the message bar's icon, label and layout views with their root so callers can reach them
 * as fields. The caller supplies every view to the constructor, which stores them without checks.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout message_bar_view, written as the generator would.
 */
public final class MessageBarViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout messageBarLayout;

    public MessageBarViewBinding(ConstraintLayout rootView, ImageView icon, TextView label, ConstraintLayout messageBarLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.messageBarLayout = messageBarLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

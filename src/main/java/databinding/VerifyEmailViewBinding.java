/*
 * Holds the email verification banner's two icons, its description and title texts and the banner
 * layout next to the root. The caller passes in all six views, which are stored as given.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout verify_email_view, written as the generator would.
 */
public final class VerifyEmailViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView attentionIcon;
    public final ImageView continueIcon;
    public final TextView description;
    public final TextView title;
    public final ConstraintLayout verifyEmailBanner;

    /**
     * Two ImageView and two TextView parameters sit side by side, so a swapped pair still
     * compiles.
     */
    public VerifyEmailViewBinding(ConstraintLayout rootView, ImageView attentionIcon, ImageView continueIcon,
            TextView description, TextView title, ConstraintLayout verifyEmailBanner) {
        this.rootView = rootView;
        this.attentionIcon = attentionIcon;
        this.continueIcon = continueIcon;
        this.description = description;
        this.title = title;
        this.verifyEmailBanner = verifyEmailBanner;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

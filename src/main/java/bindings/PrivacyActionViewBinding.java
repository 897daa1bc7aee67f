/*
 * Holds the privacy action layout's views as final fields, each set once by the constructor. The
 * nested toolbar binding gives access to the included toolbar's views, and getRoot returns the
 * outer layout to show.
 */
package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout privacy_action_view, written as the generator would; PrivacyActionActivity
 * binds it.
 */
public final class PrivacyActionViewBinding {
    /**
     * Private; callers reach the outer layout only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final Button btnCancel;
    public final Button btnOk;
    public final ImageView ivCover;
    /**
     * Kept apart from rootView; the constructor takes the two as separate arguments and does not
     * relate them.
     */
    public final ConstraintLayout rootLayout;
    /**
     * A binding of its own, so the back button and title are reached as toolbar.buttonBack and
     * toolbar.title.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public PrivacyActionViewBinding(ConstraintLayout rootView, Button btnCancel, Button btnOk, ImageView ivCover,
            ConstraintLayout rootLayout, ToolbarBinding toolbar, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivCover = ivCover;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds typed references to the landing screen's views, so callers reach them as fields instead of
 * looking them up by id. The caller builds the views and passes each one to the constructor.
 * Nothing here inflates or searches, so an instance reflects only what it was given.
 */
package databinding;

import android.view.TextureView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout landing_testing_c_fragment, written as the generator would.
 */
public final class LandingBinding {
    /**
     * Kept private, so getRoot is the only way to reach it, while the child views are public final
     * fields.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton btnHaveAccount;
    public final AppCompatButton btnStart;
    public final ConstraintLayout clRoot;
    public final TextureView introVideoTextureView;
    public final AppCompatImageView ivBackground;
    public final TextView tvTitle;

    /**
     * Arguments are stored by position with no null checks. Swapping two of the same type, such as
     * the two buttons, still compiles but binds each to the wrong field.
     */
    public LandingBinding(ConstraintLayout rootView, AppCompatButton btnHaveAccount, AppCompatButton btnStart,
            ConstraintLayout clRoot, TextureView introVideoTextureView, AppCompatImageView ivBackground,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnHaveAccount = btnHaveAccount;
        this.btnStart = btnStart;
        this.clRoot = clRoot;
        this.introVideoTextureView = introVideoTextureView;
        this.ivBackground = ivBackground;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

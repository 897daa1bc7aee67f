/*
 * Binds the toolbar layout. bind finds the back button and title below the given view. That view
 * must itself be the toolbar LinearLayout, so the binding stores the same object as both root and
 * toolbar.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

import views.ViewFinder;

/**
 * View binding of layout toolbar_view (the screens' toolbar, included as "toolbar"), written as
 * the generator would.
 */
public final class ToolbarBinding {
    private final LinearLayout rootView;
    public final ImageButton buttonBack;
    public final TextView title;
    public final LinearLayout toolbar;

    public ToolbarBinding(LinearLayout rootView, ImageButton buttonBack, TextView title, LinearLayout toolbar) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.title = title;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails fast when the layout is incomplete. A missing back button or title throws a
     * NullPointerException that names the root view's resource id.
     */
    public static ToolbarBinding bind(View rootView) {
        ImageButton buttonBack = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.buttonBack);
        TextView title = (TextView) ViewFinder.findChildViewById(rootView, R.id.title);
        if (buttonBack == null || title == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        // The cast throws a ClassCastException unless the root is a LinearLayout. That is why
        // rootView and toolbar end up as the same view.
        LinearLayout toolbar = (LinearLayout) rootView;
        return new ToolbarBinding(toolbar, buttonBack, title, toolbar);
    }
}

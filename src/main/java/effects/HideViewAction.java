package effects;

import android.view.View;

/**
 * The end of a view's fade-out (app.obnedor.callbacks.ViewActionRunnable kind 2 passes kind 2): the
 * faded view is hidden, so it takes no taps and no space.
 */
public final class HideViewAction implements Runnable {
    public final View view;
    public final int kind;

    public HideViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}

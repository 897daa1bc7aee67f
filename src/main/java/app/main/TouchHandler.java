/*
 * Touch listener shared through two singletons. HIDE_ON_TOUCH performs a click and then hides the
 * touched view, while FEED_TOUCH hands the view and the event to AppboyXamarinFormsFeedFragment.d
 * and returns its result.
 */
package app.main;

import android.view.MotionEvent;
import android.view.View;

import com.appboy.ui.AppboyXamarinFormsFeedFragment;

public final class TouchHandler implements View.OnTouchListener {

    public static final TouchHandler HIDE_ON_TOUCH = new TouchHandler(0);

    public static final TouchHandler FEED_TOUCH = new TouchHandler(1);

    public final int mode;

    public TouchHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Mode 0 acts on every MotionEvent, not only ACTION_UP, so the first press already hides
        // the view.
        switch (mode) {
            case 0:
                // Performs the click, then hides the view. Returning false leaves
                // the event unconsumed.
                view.performClick();
                view.setVisibility(View.GONE);
                return false;
            default:
                return AppboyXamarinFormsFeedFragment.d(view, event);
        }
    }
}

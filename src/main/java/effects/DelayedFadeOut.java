package effects;

import android.view.View;

/**
 * The app's own runnable. Kind 14: a message bar has faded in;
 * it stays for a few seconds, then fades out and goes.
 */
public final class DelayedFadeOut implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedFadeOut(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        View bar = (View) target;
        bar.animate().setStartDelay(3000L).setDuration(200L).alpha(0f).translationY(-10f)
                .withEndAction(() -> bar.setVisibility(View.GONE)).start();
    }
}

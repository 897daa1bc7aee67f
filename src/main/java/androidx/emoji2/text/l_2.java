package androidx.emoji2.text;

import android.view.View;

/**
 * The app's own runnable parked under this package name. Kind 14: a message bar has faded in;
 * it stays for a few seconds, then fades out and goes.
 */
public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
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

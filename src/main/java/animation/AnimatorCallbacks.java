package animation;

import android.animation.Animator;

import androidx.core.util.Consumer;

/**
 * The intro animation's indicator finished scaling in (kind 2): the listener that ran this is taken
 * off the finished animator, so it runs once.
 */
public final class AnimatorCallbacks implements Consumer<Animator> {
    public final Object first;
    public final Object second;
    public final int kind;

    public AnimatorCallbacks(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Animator animator) {
        animator.removeListener((Animator.AnimatorListener) second);
    }
}

/*
 * Binds a Consumer to one View. Opcode 0 sets that view to GONE, and any other opcode gives it the
 * active heart background drawable; the Animator argument is only cast.
 */
package app.main;

import android.animation.Animator;
import android.view.View;

import com.app.tgtg.R;

import androidx.core.util.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that receives an Animator. Opcode 0 hides the view. Any other opcode
 * sets the active heart background.
 */
public final class AnimatorEndConsumer implements Consumer {

    public final int opcode;

    public final View view;

    public AnimatorEndConsumer(View view, int opcode) {
        this.opcode = opcode;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        switch (opcode) {
            case 0:
                View view = this.view;
                Animator animator = (Animator) obj;
                view.setVisibility(View.GONE);
                return;
            default:
                View view2 = this.view;
                Animator animator2 = (Animator) obj;
                // Only this branch null-checks the view. In case 0 a null view fails at
                // setVisibility instead.
                Intrinsics.checkNotNullParameter(view2, "$view");
                view2.setBackgroundResource(R.drawable.ic_heart_white_active);
        }
    }
}

/*
 * Applies one stored boolean to a target chosen by opcode. Opcode 0 passes it to the
 * NavBarController's setNavBarVisible, and any other value passes the target and the flag to
 * Appboy.l.
 */
package app.main;

import com.appboy.Appboy;

import kotlin.jvm.internal.Intrinsics;

public final class FlagRunnable implements Runnable {

    public final int opcode;

    public final Object target;

    public final boolean flag;

    /**
     * The parameters come in the order target, flag, then opcode, not in the order the fields are
     * declared.
     */
    public FlagRunnable(Object target, boolean flag, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                NavBarController navBarController = (NavBarController) target;
                Intrinsics.checkNotNullParameter(navBarController, "this$0");
                navBarController.setNavBarVisible(flag);
                return;
            default:
                // For a non-zero opcode the target must be an Appboy instance, or the cast throws
                // ClassCastException.
                Appboy.l((Appboy) target, flag);
        }
    }
}

package app.main;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.customview.LocationpickerOverlayGoogle;

import androidx.core.util.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.sheet.SheetHost;
import app.fragments.ViewDelegate;

/**
 * The opcode picks the owner type: 0 AlertBannerHost, 1 ViewDelegate, 2 SheetHost, 3
 * EditDataActivity, and anything else LocationpickerOverlayGoogle.
 */
public final class AnimatorActionConsumer implements Consumer {

    public final int opcode;

    public final Object owner;

    public AnimatorActionConsumer(Object owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        // Opcodes 0, 1 and the default expect an Animator; 2 and 3 expect a View. A wrong type
        // throws ClassCastException.
        switch (opcode) {
            case 0:
                AlertBannerHost alertBannerHost = (AlertBannerHost) owner;
                Animator animator = (Animator) obj;
                Intrinsics.checkNotNullParameter(alertBannerHost, "this$0");
                ((ConstraintLayout) alertBannerHost.findBannerView(R.id.clPopupBackground)).setVisibility(8);
                return;
            case 1:
                ViewDelegate viewDelegate = (ViewDelegate) owner;
                Animator animator2 = (Animator) obj;
                int defaultId = ViewDelegate.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(viewDelegate, "this$0");
                viewDelegate.reload();
                return;
            case 2:
                SheetHost sheetHost = (SheetHost) owner;
                View view = (View) obj;
                // There is no null check on the owner here, so a null sheetHost throws
                // NullPointerException.
                sheetHost.sheet.dismiss();
                return;
            case 3:
                EditDataActivity editDataActivity = (EditDataActivity) owner;
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(editDataActivity, "this$0");
                editDataActivity.finishAnimation();
                return;
            default:
                LocationpickerOverlayGoogle locationPicker = (LocationpickerOverlayGoogle) owner;
                Animator animator3 = (Animator) obj;
                Intrinsics.checkNotNullParameter(locationPicker, "this$0");
                // Sets the overlay alpha back to 0 and clears the animating flag once the
                // animation ends.
                locationPicker.overlayAlpha = 0.0f;
                locationPicker.animating = false;
        }
    }
}

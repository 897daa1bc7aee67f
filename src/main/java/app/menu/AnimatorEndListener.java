/*
 * Runs one of six end-of-step UI actions, chosen by kind, against the object stored in target.
 * Most kinds receive an Animator when an animation ends and finish a transition: hiding an
 * overlay, preparing the location layout, or revealing the low-rating follow-up in the
 * order-rating dialog or bottom sheet. Kind 3 forwards a Boolean to DiscoverController. Any other
 * kind treats the argument as a clicked View and navigates back.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import bindings.DiscoverOverlayBinding;

import browse.BrowseView;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity;
import app.util.Helpers;

import discover.DiscoverController;
import discover.LowRatingButtonAction;
import discover.OrderRatingBottomSheet;

import rating.HelperButtonAction;
import rating.OrderRatingDialog;

@SuppressWarnings("nls")
public final class AnimatorEndListener implements Consumer<Object> {
    /**
     * Selects the branch in accept(); values above 4, and negative values, all take the default
     * branch.
     */
    public final int kind;
    /**
     * The owner object that the branch acts on. Its required type depends on kind, and a mismatch
     * fails with ClassCastException in accept().
     */
    public final Object target;

    public AnimatorEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DiscoverOverlayBinding overlayBinding = (DiscoverOverlayBinding) this.target;
                // The animator is not used further, but the cast still requires the argument to be
                // an Animator or null; the same holds in kinds 1, 2 and 4.
                Animator animator = (Animator) obj;
                // Throws when the target is null; the quoted name only appears in the exception
                // message.
                Intrinsics.checkNotNullParameter(overlayBinding, "$this_with");
                overlayBinding.overlay.setVisibility(View.GONE);
                return;
            case 1:
                BrowseView browseView = (BrowseView) this.target;
                Animator animator2 = (Animator) obj;
                Intrinsics.checkNotNullParameter(browseView, "this$0");
                // Each lookup is null-checked, so a layout without locationLayout is skipped
                // silently. Alpha is zeroed before the layout is made visible, so it stays unseen
                // until its alpha is raised.
                RelativeLayout relativeLayout = (RelativeLayout) browseView.findCachedViewById(R.id.locationLayout);
                if (relativeLayout != null) {
                    relativeLayout.setAlpha(0.0f);
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) browseView.findCachedViewById(R.id.locationLayout);
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                OrderRatingDialog orderRatingDialog = (OrderRatingDialog) this.target;
                Animator animator3 = (Animator) obj;
                Intrinsics.checkNotNullParameter(orderRatingDialog, "this$0");
                // Reveals the low-rating helper text: alpha set to 0, made VISIBLE, given the
                // post-low-rating string, then faded to full opacity over 500 ms.
                TextView textView = (TextView) orderRatingDialog.findCachedViewById(R.id.ratingHelperText);
                textView.setAlpha(0.0f);
                textView.setVisibility(View.VISIBLE);
                textView.setText(textView.getContext().getText(R.string.order_rating_overall_helptext_post_low_rating));
                textView.animate().alpha(1.0f).setDuration(500);
                // Every view in fadedViews, the post title and the negative button fade in over
                // the same 500 ms, all started in this one pass.
                for (View alpha : orderRatingDialog.fadedViews) {
                    alpha.animate().alpha(1.0f).setDuration(500);
                }
                ((TextView) orderRatingDialog.findCachedViewById(R.id.titlePost)).animate().alpha(1.0f).setDuration(500);
                Button button = (Button) orderRatingDialog.findCachedViewById(R.id.btnNegative);
                button.setAlpha(0.0f);
                button.setVisibility(View.VISIBLE);
                // The click action is attached before the button fades in, so the button can be
                // tapped during the fade.
                Helpers.onClick(button, new HelperButtonAction(button));
                button.animate().alpha(1.0f).setDuration(500);
                return;
            case 3:
                // The argument must be a Boolean; the controller does the state handling.
                DiscoverController.onStateChanged((DiscoverController) this.target, (Boolean) obj);
                return;
            case 4:
                OrderRatingBottomSheet orderRatingBottomSheet = (OrderRatingBottomSheet) this.target;
                Animator animator4 = (Animator) obj;
                Intrinsics.checkNotNullParameter(orderRatingBottomSheet, "this$0");
                // Same reveal as kind 2, but the views come from the sheet's binding instead of
                // cached lookups, and the negative button's action also receives the sheet.
                TextView textView2 = orderRatingBottomSheet.binding.ratingHelperText;
                textView2.setAlpha(0.0f);
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(textView2.getContext().getText(R.string.order_rating_overall_helptext_post_low_rating));
                textView2.animate().alpha(1.0f).setDuration(500);
                for (View alpha2 : orderRatingBottomSheet.fadedViews) {
                    alpha2.animate().alpha(1.0f).setDuration(500);
                }
                orderRatingBottomSheet.binding.titlePost.animate().alpha(1.0f).setDuration(500);
                Button button2 = orderRatingBottomSheet.binding.btnNegative;
                button2.setAlpha(0.0f);
                button2.setVisibility(View.VISIBLE);
                Helpers.onClick(button2, new LowRatingButtonAction(button2, orderRatingBottomSheet));
                button2.animate().alpha(1.0f).setDuration(500);
                return;
            default:
                UnlockHiddenStoreActivity unlockHiddenStoreActivity = (UnlockHiddenStoreActivity) this.target;
                // This branch serves as a click consumer: the argument must be a View, which is
                // otherwise unused, and the activity then goes back as if the back key were
                // pressed.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(unlockHiddenStoreActivity, "this$0");
                unlockHiddenStoreActivity.onBackPressed();
                return;
        }
    }
}

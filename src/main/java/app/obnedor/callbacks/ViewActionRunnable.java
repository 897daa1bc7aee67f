/*
 * Runs one of ten view and screen actions on a single target, chosen by type. The actions are:
 * forwarding a Context to u.a, running a deferred callback, fading a view out, dismissing a
 * loading popup, refreshing an order, starting a share, showing a contact-us helper box,
 * forwarding to a feed fragment, finishing a notification trampoline activity, and deactivating a
 * state controller. The target is cast in run, so it must match the branch. Any type above 8 or
 * below 0 reaches the state-controller branch.
 */
package app.obnedor.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import effects.HideViewAction;

import kotlinx.coroutines.Dispatchers;

import com.app.tgtg.R;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.appboy.ui.AppboyFeedFragment;
import com.braze.push.NotificationTrampolineActivity;

import contactus.ContactUsForm;

import app.customview.LoadingPopupWindow;

import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;

import app.menu.MoreStuffFragment;

import sharing.SharePrepareTask;

import state.StateController;

import tasks.DeferredTask;

public final class ViewActionRunnable implements Runnable {
    // Selects the action performed when this runnable runs.
    public final int type;
    public final Object target;

    public ViewActionRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        final int type = this.type;
        if (type == 0) {
            bo.app.u.a((Context) this.target);
            return;
        }
        if (type == 1) {
            final DeferredTask deferredTask = (DeferredTask) this.target;
            final Runnable runnable = deferredTask.callback;
            // A DeferredTask whose callback is null is skipped without any action.
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        if (type == 2) {
            final View view = (View) this.target;
            // After a 3000 ms delay the view fades to transparent and rises 40 pixels over 400 ms.
            // A HideViewAction with type 2 then runs on the view as the end action.
            final ViewPropertyAnimator animate = view.animate();
            animate.setDuration(400L);
            animate.alpha(0.0f);
            animate.translationY(-40.0f);
            animate.setStartDelay(3000L);
            animate.withEndAction(new HideViewAction(view, 2));
            animate.start();
            return;
        }
        if (type == 3) {
            final MoreStuffFragment moreStuffFragment = (MoreStuffFragment) this.target;
            final LoadingPopupWindow presenter = moreStuffFragment.presenter;
            // A null presenter is skipped, so this branch can run when no popup is set.
            if (presenter != null) {
                presenter.dismissLoading();
            }
            return;
        }
        if (type == 4) {
            final OrderActivity orderActivity = (OrderActivity) this.target;
            orderActivity.refreshOrder();
            return;
        }
        if (type == 5) {
            final PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.target;
            final PurchaseSuccessViewModel viewModel = purchaseSuccessActivity.getViewModel();
            // This matches ClickActionRunnable type 7 except for the task launched. setValue(TRUE) is
            // skipped when sharingStarted already holds TRUE.
            if (viewModel.sharingStarted.getValue() != null) {
                final Object started = viewModel.sharingStarted.getValue();
                if (!((Boolean) started)) {
                    viewModel.sharingStarted.setValue(Boolean.TRUE);
                }
            }
            else {
                viewModel.sharingStarted.setValue(Boolean.TRUE);
            }
            // The in-progress flag is set before SharePrepareTask is launched in the view model's
            // scope on the IO dispatcher. The share is tracked right after the launch rather than
            // when the task finishes.
            viewModel.sharingInProgress.setValue(Boolean.TRUE);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new SharePrepareTask(viewModel, null), 2, null);
            viewModel.trackShare("Instagram");
            return;
        }
        if (type == 6) {
            final ContactUsForm contactUs = (ContactUsForm) this.target;
            // Sets the general title and description before showing the box, so any text set for
            // another topic is replaced.
            contactUs.helperBox.setHelperBoxTitle(R.string.contact_us_helper_box_general_title);
            contactUs.helperBox.setHelperBoxDescription(R.string.contact_us_helper_box_general_description);
            contactUs.helperBox.show();
            return;
        }
        if (type == 7) {
            AppboyFeedFragment.l((AppboyFeedFragment) this.target);
            return;
        }
        if (type == 8) {
            final NotificationTrampolineActivity notificationTrampolineActivity = (NotificationTrampolineActivity) this.target;
            notificationTrampolineActivity.finish();
            return;
        }
        // Reached by type 9 and by any type outside 0 to 8.
        final StateController stateController = (StateController) this.target;
        stateController.setActive(false);
    }
}

/*
 * Runs one of eleven small UI or lifecycle actions on a single target object, chosen by type when
 * the runnable is built, so one class serves many posted callbacks. The target is stored as Object
 * and cast in run to the class each branch expects, so pairing a type with the wrong target fails
 * with ClassCastException only when run executes. Types 0 to 9 each have their own branch. Any
 * other value treats the target as a View and passes it to ViewUtils.update.
 */
package app.obnedor.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.autorefund.AutoRefundView;
import app.autorefund.RefundActions;

import kotlinx.coroutines.Dispatchers;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.webview.WebViewActivity;

import app.database.RepositoryProvider;

import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;

import app.menu.MoreStuffFragment;

import panels.ContentPanel;

import app.prefs.AppPreferences;

import app.fragments.FragmentBase;
import app.fragments.ReviewFragment;

import sharing.ShareLaunchTask;

import tasks.DeferredTask;

import ui.ViewUtils;

public final class ClickActionRunnable implements Runnable {
    // Selects the action performed when this runnable runs.
    public final int type;
    /**
     * Its required class depends on type, for example a DeferredTask for type 2 or a
     * MoreStuffFragment for type 4.
     */
    public final Object target;

    public ClickActionRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        // Only branch 4 reads or writes this flag, and it stays false unless the stored setting is
        // false.
        boolean businessMode = false;
        if (i == 0) {
            bo.app.q_2.a((bo.app.q_2) this.target);
            return;
        }
        if (i == 1) {
            EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.target;
            embeddedCheckoutFragment.reserve();
        } else if (i == 2) {
            DeferredTask deferredTask = (DeferredTask) this.target;
            Runnable runnable = deferredTask.callback;
            // A DeferredTask whose callback is null makes this branch do nothing.
            if (runnable != null) {
                runnable.run();
            }
        } else if (i == 3) {
            ContentPanel contentPanel = (ContentPanel) this.target;
            contentPanel.showContent();
        } else if (i == 4) {
            MoreStuffFragment moreStuffFragment = (MoreStuffFragment) this.target;
            // Toggles business mode by reading the stored value and inverting it, with the user's
            // isBusiness as the default when the key is absent. For example, a stored true yields
            // false, and with no key a business user gets false.
            SharedPreferences sharedPreferences2 = AppPreferences.settingsPrefs;
            boolean isBusiness = RepositoryProvider.instance.user().isBusiness();
            if (!sharedPreferences2.getBoolean("isBusinessMode", isBusiness)) {
                businessMode = true;
            }
            SharedPreferences sharedPreferences3 = AppPreferences.settingsPrefs;
            // The new value is saved asynchronously with apply, then pushed to the fragment and,
            // when it is hosted in MainActivity, to that activity's view model, so both use the
            // same mode.
            sharedPreferences3.edit().putBoolean("isBusinessMode", businessMode).apply();
            moreStuffFragment.applyBusinessMode(businessMode);
            FragmentActivity activity = moreStuffFragment.getActivity();
            if (activity != null && (activity instanceof MainActivity)) {
                ((MainActivity) activity).getViewModel().setBusinessMode(businessMode);
            }
        } else if (i == 5) {
            ReviewFragment reviewFragment = (ReviewFragment) this.target;
            reviewFragment.onResume();
        } else if (i == 6) {
            FragmentBase fragmentBase = (FragmentBase) this.target;
            fragmentBase.onResume();
        } else if (i == 7) {
            PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.target;
            PurchaseSuccessViewModel viewModel = purchaseSuccessActivity.getViewModel();
            // sharingStarted.setValue(TRUE) is called only when sharingStarted holds null or FALSE. It is
            // skipped when TRUE is already held.
            if (viewModel.sharingStarted.getValue() != null) {
                Object started = viewModel.sharingStarted.getValue();
                if (!((Boolean) started).booleanValue()) {
                    viewModel.sharingStarted.setValue(Boolean.TRUE);
                }
            } else {
                viewModel.sharingStarted.setValue(Boolean.TRUE);
            }
            // The in-progress flag is set before ShareLaunchTask is launched in the view model's
            // scope on the IO dispatcher, so it already holds TRUE when the task starts. The share
            // is tracked right after the launch, without waiting for the task.
            viewModel.sharingInProgress.setValue(Boolean.TRUE);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new ShareLaunchTask(viewModel, null), 2, null);
            viewModel.trackShare("Instagram");
        } else if (i == 8) {
            AutoRefundView autoRefundView = (AutoRefundView) this.target;
            // The close is delegated to the view's presenter rather than handled by the view
            // itself.
            RefundActions refundActions = autoRefundView.presenter;
            refundActions.onClose();
        } else if (i == 9) {
            WebViewActivity webViewActivity = (WebViewActivity) this.target;
            webViewActivity.onBackPressed();
        } else {
            // Any type outside 0 to 9, negatives included, lands here and needs a View as target.
            ViewUtils.update((View) this.target);
        }
    }
}

/*
 * Runs one deferred UI action chosen by kind, typically posted to run after layout or after a
 * delay. Branches record the distance selector's screen bounds, refresh main content, focus the
 * phone field and open the keyboard, update and persist the saved-bag impact count, reload
 * discover data, animate the discover sheet down to its peek height, or show a busy-server toast.
 */
package locationpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import animation.PeekHeightUpdateListener;

import com.app.tgtg.R;
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity;
import com.app.tgtg.model.remote.user.response.Impact;

import databinding.PostPurchaseImpactBinding;

import discoversheet.DiscoverLoader;
import discoversheet.DiscoverSheetFragment;

import java.text.NumberFormat;

import app.main.MainNavigatorImpl;

import phoneprompt.PhonePromptFragment;

import app.prefs.AppPreferences;

import app.util.DeviceInfo;

public final class DelayedActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Read once so every branch casts the same reference; the kind decides the expected type.
        Object target = this.target;
        switch (this.kind) {
            case 0:
                LocationPickerFragment locationPickerFragment = (LocationPickerFragment) target;
                Rect rect = new Rect();
                LinearLayout bottomSheetBehaviorLayout = (LinearLayout) locationPickerFragment.findCachedViewById(R.id.bottomSheetBehaviorLayout);
                bottomSheetBehaviorLayout.getGlobalVisibleRect(rect);
                LinearLayout btnDistanceSelector = (LinearLayout) locationPickerFragment.findCachedViewById(R.id.btnDistanceSelector);
                // Fills the fragment's shared rect with the button's on-screen bounds, which only
                // works once layout has given the button a size.
                btnDistanceSelector.getGlobalVisibleRect(locationPickerFragment.distanceSelectorRect);
                return;
            case 1:
                MainNavigatorImpl mainNavigator = (MainNavigatorImpl) target;
                mainNavigator.view.refreshContent();
                return;
            case 2:
                PhonePromptFragment phonePromptFragment = (PhonePromptFragment) target;
                // The hint text is set before focusing so it is in place when the keyboard
                // appears.
                phonePromptFragment.binding.hintText.setText(phonePromptFragment.hostContext.getString(R.string.phone_promt_hint));
                phonePromptFragment.binding.phoneInput.requestFocus();
                // When no manager is returned, the keyboard is not shown.
                InputMethodManager inputMethodManager = (InputMethodManager) phonePromptFragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // SHOW_IMPLICIT asks for the keyboard as a non-forced request, so the system
                    // may decline it.
                    inputMethodManager.showSoftInput(phonePromptFragment.binding.phoneInput, InputMethodManager.SHOW_IMPLICIT);
                    return;
                }
                return;
            case 3:
                PostPurchaseImpactActivity impactActivity = (PostPurchaseImpactActivity) target;
                int magicBagCount = impactActivity.getViewModel().getImpact().getMagicBagCount();
                Integer orderQuantity = (Integer) impactActivity.getViewModel().getSavedStateHandle().get("QUANTITY");
                // Adds this order's quantity to the stored bag count; with 12 stored and QUANTITY
                // 3 the total is 15, and a missing QUANTITY leaves 12.
                int totalBagCount = magicBagCount + (orderQuantity != null ? orderQuantity.intValue() : 0);
                PostPurchaseImpactBinding impactBinding = impactActivity.binding;
                // Formatted with the default-locale NumberFormat, so large totals get locale
                // grouping separators.
                impactBinding.tvMagicBagNumber.setText(NumberFormat.getInstance().format(Integer.valueOf(totalBagCount)));
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                Impact impact = appPreferences.getImpact();
                impact.setMagicBagCount(totalBagCount);
                // The new total is written back to preferences so later reads of the impact
                // include this order.
                appPreferences.saveImpact(impact);
                return;
            case 4:
                DiscoverLoader.reload((DiscoverLoader) target);
                return;
            case 5:
                DiscoverSheetFragment discoverSheetFragment = (DiscoverSheetFragment) target;
                // The fade view starts fading at once, while the height animation below waits 500
                // ms.
                discoverSheetFragment.binding.fadeView.animate().alpha(0.0f).setDuration(350L);
                int sheetHeight = discoverSheetFragment.binding.sheetContainer.getHeight();
                int handleHeight = discoverSheetFragment.binding.handleView.getHeight();
                int headerViewHeight = discoverSheetFragment.binding.headerView.getHeight();
                int headerHeight = handleHeight + headerViewHeight;
                int peekHeight = discoverSheetFragment.binding.chipsView.getHeight() + headerHeight;
                // Peek target sums handle, header and chips heights plus 114 dp; with 20, 40 and
                // 50 px that is 110 px plus the dp conversion, animated down from the sheet's
                // current height.
                ValueAnimator animator = ValueAnimator.ofInt(sheetHeight, DeviceInfo.dpToPx(114) + peekHeight);
                // The listener applies each animated value to the sheet as its peek height.
                animator.addUpdateListener(new PeekHeightUpdateListener(discoverSheetFragment, 2));
                animator.setStartDelay(500L);
                animator.setDuration(500L);
                animator.start();
                return;
            default:
                // Every kind above 5 expects a Context, used only to show the short error toast.
                Context context = (Context) target;
                Toast.makeText(context, R.string.generic_error_servers_are_busy, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

/*
 * Routes callbacks from several screens through one Consumer, with the integer kind picking the
 * branch and fixing the type that target is cast to. Branches hide a banner or a dim view, reset
 * an overlay animation, start an item-favourite coroutine, adjust the location search field, skip
 * a phone prompt step or open the voucher screen. Each branch returns on its own, so exactly one
 * action runs per call.
 */
package locationpicker;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelKt;

import com.app.tgtg.R;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity;
import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel;
import com.app.tgtg.activities.tabdiscover.model.DiscoverItem;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;
import com.app.tgtg.customview.LocationpickerOverlayGoogle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import coroutines.CoroutineLauncher;

import app.fragments.ReviewFragment;

import discover.ItemFavoriteCoroutine;

import discover.DiscoverBucketRequest;

import java.util.ArrayList;

import app.main.AlertBannerHost;

import app.menu.DiscoverFragment;

/**
 * Behaviour is chosen by kind. The target must match the cast for that kind. Only kind 0 reads
 * the value, as an Editable, and kind 2, as a DiscoverItem.
 */
public final class ActionConsumer implements Consumer<Object> {
    /**
     * Selects the branch in accept; fixed at construction. Any value outside 0 to 6 falls to the
     * default overlay branch.
     */
    public final int kind;
    /**
     * Receiver of the action, cast per kind, so a mismatched pair fails with a ClassCastException
     * only when accept runs.
     */
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                LocationPickerFragment locationPickerFragment = (LocationPickerFragment) this.target;
                Editable s = (Editable) value;
                // The progress view is shown on every text change, before the sheet state is
                // checked.
                locationPickerFragment.findCachedViewById(R.id.progress).setVisibility(View.VISIBLE);
                // The error hint is hidden only when the sheet is fully expanded and the field is
                // empty; in other states it keeps its current visibility.
                if (locationPickerFragment.getSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED && s.toString().length() == 0) {
                    locationPickerFragment.findCachedViewById(R.id.searchFieldError).setVisibility(View.INVISIBLE);
                }
                // The search icon reflects the sheet state: the active drawable while expanded,
                // the plain one otherwise, each placed at the start (left) position.
                if (locationPickerFragment.getSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    ((EditText) locationPickerFragment.findCachedViewById(R.id.searchField)).setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(locationPickerFragment.getContext(), R.drawable.ic_icons_loc_pick_search_active), null, null, null);
                    return;
                } else {
                    ((EditText) locationPickerFragment.findCachedViewById(R.id.searchField)).setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(locationPickerFragment.getContext(), R.drawable.ic_icons_loc_pick_search), null, null, null);
                    return;
                }
            case 1:
                AlertBannerHost alertBannerHost = (AlertBannerHost) this.target;
                alertBannerHost.findBannerView(R.id.alertBanner).setVisibility(View.GONE);
                return;
            case 2:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                DiscoverItem item = (DiscoverItem) value;
                // The coroutine runs in the view model's scope, so it is cancelled when that view
                // model is cleared rather than when the fragment's view goes away.
                DiscoverViewModel viewModel = discoverFragment.getViewModel();
                DiscoverBucketRequest navigationHost = discoverFragment.navigationHost;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ItemFavoriteCoroutine(viewModel, item, navigationHost, null), 3, null);
                return;
            case 3:
                ReviewFragment reviewFragment = (ReviewFragment) this.target;
                // Pushing false hides the review overlay through the view model's state rather
                // than by touching views directly.
                reviewFragment.getViewModel().overlayVisible.update(Boolean.FALSE);
                return;
            case 4:
                OrderActivity orderActivity = (OrderActivity) this.target;
                orderActivity.findCachedViewById(R.id.dimView).setVisibility(View.GONE);
                return;
            case 5:
                PhoneExplanationActivity phoneExplanationActivity = (PhoneExplanationActivity) this.target;
                // The prompt step is removed from the remaining destinations so navigateForward
                // skips it; a null list leaves the route as it is, and remove drops only the first
                // matching entry.
                ArrayList<String> arrayList = phoneExplanationActivity.getDestinations();
                if (arrayList != null) {
                    arrayList.remove("PHONE_PROMPT");
                }
                phoneExplanationActivity.navigateForward(true);
                return;
            case 6:
                Activity paymentDetailActivity = (PaymentDetailActivity) this.target;
                Intent intent = new Intent(paymentDetailActivity, AddVoucherActivity.class);
                intent.putExtra("code", "");
                paymentDetailActivity.startActivity(intent);
                return;
            default:
                LocationpickerOverlayGoogle overlay = (LocationpickerOverlayGoogle) this.target;
                // Resetting progress to zero and raising the ready flag lets the overlay start its
                // animation again from the beginning.
                overlay.animationProgress = 0.0f;
                overlay.readyForAnimation = true;
                return;
        }
    }
}

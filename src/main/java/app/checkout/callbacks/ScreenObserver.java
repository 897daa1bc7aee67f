/*
 * One LiveData Observer class serves several screens: the kind fixed at construction picks which
 * reaction runs for each emitted value, and owner is cast to the screen type that reaction needs.
 * The reactions either push state into views (a checkbox, loading indicators, the favorites list,
 * recommendation preferences) or act on a payment result: a valid Google Pay state is turned into
 * an authorization payload and submitted, and a card removal result updates the payment method
 * list. If kind, owner type and value type do not match, the casts throw ClassCastException on the
 * first value delivered.
 */
package app.checkout.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;
import com.adyen.checkout.googlepay.GooglePayComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.model.local.StoreFilter;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import app.browse.item.BrowseItemDelegate;
import app.customview.LoadingPopupWindow;
import app.customview.SnackbarBuilder;
import app.databinding.FavoriteListBinding;
import app.event.Event;
import app.favorites.view.FavoritesAdapter;
import app.favorites.view.FavoritesFragment;
import app.menu.DiscoverFragment;
import app.paymentdetail.injection.PaymentMethodItem;
import databinding.DiscoverViewBinding;
import databinding.ItemViewBinding;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance holds a single reaction, so one observer is registered per screen and LiveData
 * source.
 */
public final class ScreenObserver implements Observer {
    /**
     * Values 0 to 5 select a case; every other value falls through to the payment method removal
     * handler.
     */
    public final int kind;
    /**
     * Must be an instance of the screen type the chosen kind casts to; this is only checked when
     * onChanged runs.
     */
    public final Object owner;

    public ScreenObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Starts true and is reused: in case 4 it decides whether the favorites list is refreshed,
        // and in the default case it becomes the showEmptyState argument.
        boolean z = true;
        switch (this.kind) {
            case 0:
                GooglePayComponentState googlePayComponentState = (GooglePayComponentState) value;
                EmbeddedPaymentFragment fragment = (EmbeddedPaymentFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or invalid state is ignored, so nothing is submitted until the component
                // reports a valid state.
                if (googlePayComponentState != null && googlePayComponentState.isValid() == true) {
                    PaymentMethodDetails paymentMethod = googlePayComponentState.getData().getPaymentMethod();
                    Intrinsics.checkNotNull(paymentMethod);
                    // The Adyen payment method details are serialized to JSON and carried as plain
                    // text inside the payload.
                    String serializedPaymentMethod = PaymentMethodDetails.SERIALIZER.serialize(paymentMethod).toString();
                    Intrinsics.checkNotNullExpressionValue(serializedPaymentMethod, "SERIALIZER.serialize(it.\u2026              .toString()");
                    // checkNotNull throws if the view model has no payment methods or no payment
                    // type yet, so a valid state arriving before they are loaded fails here.
                    PaymentMethods paymentMethods = fragment.getViewModel().getPaymentMethods();
                    Intrinsics.checkNotNull(paymentMethods);
                    PaymentType paymentType = paymentMethods.getPaymentType();
                    Intrinsics.checkNotNull(paymentType);
                    // Only the payment type's enum name, the fixed key string and the serialized
                    // method are filled; the other fields are null or false.
                    fragment.setAuthorizationPayload(new AuthorizationPayload(null, null, false, paymentType.name(), "adyenAuthorizationPayload", serializedPaymentMethod, null, null, null, null));
                    // submitPayment is reached only on the valid-state path, directly after the
                    // payload is stored on the fragment.
                    fragment.submitPayment();
                    return;
                }
                return;
            case 1:
                StoreFilter storeFilter = (StoreFilter) value;
                FilterActivity filterActivity = (FilterActivity) this.owner;
                Intrinsics.checkNotNullParameter(filterActivity, "this$0");
                // A null filter throws here rather than clearing the checkbox; only hideSoldOut is
                // mirrored into the view.
                Intrinsics.checkNotNullExpressionValue(storeFilter, "filter");
                ((AppCompatCheckBox) filterActivity.findViewById(R.id.cbHideSoldOut)).setChecked(storeFilter.hideSoldOut);
                return;
            case 2:
                Boolean showLoading = (Boolean) value;
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.owner;
                Intrinsics.checkNotNullParameter(itemViewActivity, "this$0");
                // A null value leaves the popup as it is.
                if (showLoading != null) {
                    if (showLoading) {
                        // The popup is created on the first true and reused afterwards, so
                        // repeated true values do not create more windows.
                        if (itemViewActivity.loadingPopup == null) {
                            itemViewActivity.loadingPopup = new LoadingPopupWindow(itemViewActivity);
                        }
                        LoadingPopupWindow loadingPopupWindow = itemViewActivity.loadingPopup;
                        Intrinsics.checkNotNull(loadingPopupWindow);
                        ItemViewBinding itemViewBinding = itemViewActivity.binding;
                        // An uninitialized binding throws UninitializedPropertyAccessException;
                        // the throw null after it is never reached.
                        if (itemViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        loadingPopupWindow.showAtAnchor(itemViewBinding.loadingAnchor);
                    } else {
                        // A false that arrives before any true finds no popup and does nothing.
                        LoadingPopupWindow shownPopupWindow = itemViewActivity.loadingPopup;
                        if (shownPopupWindow != null) {
                            shownPopupWindow.dismissLoading();
                        }
                    }
                }
                return;
            case 3:
                Boolean isLoading = (Boolean) value;
                DiscoverFragment discoverFragment = (DiscoverFragment) this.owner;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                // A null value leaves the loading view unchanged.
                if (isLoading != null) {
                    if (isLoading) {
                        DiscoverViewBinding discoverBinding = discoverFragment.binding;
                        // The binding must be non-null when a value arrives, otherwise
                        // checkNotNull throws.
                        Intrinsics.checkNotNull(discoverBinding);
                        discoverBinding.loadingProgressBar.setVisibility(View.VISIBLE);
                        return;
                    }
                    DiscoverViewBinding hiddenBinding = discoverFragment.binding;
                    Intrinsics.checkNotNull(hiddenBinding);
                    hiddenBinding.loadingProgressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 4:
                Event event = (Event) value;
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.owner;
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                FavoriteListBinding favoritesBinding = favoritesFragment.binding;
                Intrinsics.checkNotNull(favoritesBinding);
                // The pull-to-refresh spinner is stopped for every event, before its content is
                // examined.
                favoritesBinding.swipeRefresh.setRefreshing(false);
                // z becomes false only when the event was already handled, its content is an empty
                // list and the adapter is empty; in that case nothing else changes. Any other
                // combination shows the list, even for an already handled event.
                if (event.getHasBeenHandled() && ((List) event.getContent()).isEmpty() && favoritesFragment.adapter.getItemCount() == 0) {
                    z = false;
                }
                if (z) {
                    List list = (List) event.getContentIfNotHandled();
                    // A null list skips the append, but the visibility updates below still run.
                    if (list != null) {
                        FavoritesAdapter favoritesAdapter = favoritesFragment.adapter;
                        Collection collection = favoritesAdapter.items;
                        // The trim runs only when the adapter already holds items; hasLoadingItem
                        // is reset inside that branch either way.
                        if (collection != null && !collection.isEmpty()) {
                            // Drop the trailing loading item before appending the new page
                            if (favoritesAdapter.hasLoadingItem) {
                                List<BrowseItemDelegate> items = favoritesAdapter.items;
                                // Example: 11 items with a trailing loading item gives size 10, so
                                // index 10 is removed and notifyItemRemoved(10) fires.
                                int size = items.size() - 1;
                                items.remove(size);
                                favoritesAdapter.notifyItemRemoved(size);
                            }
                            favoritesAdapter.hasLoadingItem = false;
                        }
                        FavoritesAdapter targetAdapter = favoritesFragment.adapter;
                        Objects.requireNonNull(targetAdapter);
                        List<BrowseItemDelegate> currentItems = targetAdapter.items;
                        Intrinsics.checkNotNull(currentItems);
                        // Taken after the trim, so with 10 items and a page of 5,
                        // notifyItemRangeInserted(10, 5) covers exactly the new rows.
                        int insertPosition = currentItems.size();
                        targetAdapter.items.addAll(list);
                        targetAdapter.notifyItemRangeInserted(insertPosition, list.size());
                        favoritesBinding.recyclerView.setVisibility(View.VISIBLE);
                        // Marks the last page when the page is shorter than pageSize or
                        // currentPage has reached maxPage; for example, with pageSize 20 a page of
                        // 12 items stops further paging.
                        if (list.size() < favoritesFragment.getViewModel().pageSize || favoritesFragment.getViewModel().currentPage >= favoritesFragment.getViewModel().maxPage) {
                            favoritesFragment.getViewModel().isLastPage = true;
                        }
                    }
                    favoritesBinding.emptyState.container.setVisibility(View.GONE);
                    favoritesBinding.recyclerView.setVisibility(View.VISIBLE);
                    favoritesBinding.contentLayout.setVisibility(View.VISIBLE);
                    // The empty state is hidden and tracked as not shown whenever z stayed true.
                    favoritesFragment.trackEmptyState(false);
                    return;
                }
                return;
            case 5:
                UserItemPreferences userItemPreferences = (UserItemPreferences) value;
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.owner;
                Intrinsics.checkNotNullParameter(recommendationActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(userItemPreferences, "filter");
                recommendationActivity.applyPreferences(userItemPreferences);
                return;
            default:
                Pair result = (Pair) value;
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.owner;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                // The pair's first must hold a Boolean and its second a Number, otherwise the casts throw.
                if (((Boolean) result.getFirst()).booleanValue()) {
                    adapter.ItemListAdapter<PaymentMethodItem> paymentMethodsAdapter = paymentDetailActivity.paymentMethodsAdapter;
                    if (paymentMethodsAdapter != null) {
                        // The second value is the adapter position to remove; with a null adapter
                        // nothing is removed, but the empty state check and snackbar below still
                        // run.
                        paymentMethodsAdapter.removeItem(((Number) result.getSecond()).intValue());
                    }
                    adapter.ItemListAdapter<PaymentMethodItem> remainingAdapter = paymentDetailActivity.paymentMethodsAdapter;
                    // The empty state shows only when the adapter exists and its count() returns 0. A
                    // null adapter keeps the list view.
                    if (remainingAdapter == null || remainingAdapter.count() != 0) {
                        z = false;
                    }
                    paymentDetailActivity.showEmptyState(z);
                    SnackbarBuilder snackbarBuilder = new SnackbarBuilder(paymentDetailActivity);
                    snackbarBuilder.setMessage(R.string.payment_method_snack_card_removed);
                    // The activity is set as the snackbar's lifecycle owner before show() is
                    // called.
                    snackbarBuilder.lifecycleOwner = paymentDetailActivity;
                    snackbarBuilder.show();
                    return;
                }
                paymentDetailActivity.showError(R.string.payment_methods_toast_unknown_error);
                return;
        }
    }
}

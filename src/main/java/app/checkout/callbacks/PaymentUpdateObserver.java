/*
 * One Observer type serves four screens, and kind decides how target and the observed value are
 * cast. Kind 0 removes a payment method row from the checkout adapter after a successful delete,
 * inside a delayed transition. Kind 1 fills the item screen's nearby-stores view, and kind 2
 * passes user preferences to the recommendation screen. Any other kind removes a method from the
 * payment-detail list, updates the empty state and a settings flag, and shows a snackbar. Kind 0
 * and the default kind both read a Pair of a success flag and a position.
 */
package app.checkout.callbacks;

import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import adapters.PaymentOptionsAdapter;
import app.customview.SnackbarBuilder;
import app.database.RepositoryProvider;
import app.favorites.FavoriteClickHandler;
import app.nearby.NearbyStoresView;
import app.paymentdetail.injection.PaymentMethodItem;

import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.UserSettings;
import com.app.tgtg.model.remote.item.response.Item;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;

import databinding.EmbeddedCheckoutBinding;
import databinding.ItemViewBinding;

public final class PaymentUpdateObserver implements Observer {

    public final int kind;
    /**
     * Cast in onChanged according to kind. A target that does not match its kind throws
     * ClassCastException.
     */
    public final Object target;

    public PaymentUpdateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) this.target;
                Pair pair = (Pair) obj;
                // The first value of the pair is the success flag. On failure only a toast is
                // shown and the list is left as it was.
                if (!((Boolean) pair.getFirst())) {
                    Toast.makeText(embeddedCheckoutFragment.requireContext(), embeddedCheckoutFragment.getString(R.string.payment_methods_toast_unknown_error), Toast.LENGTH_SHORT).show();
                } else {
                    EmbeddedCheckoutBinding embeddedCheckoutBinding = embeddedCheckoutFragment.binding;
                    Objects.requireNonNull(embeddedCheckoutBinding);
                    // beginDelayedTransition captures the container before the removal so the
                    // change can animate. endTransitions below then ends the transitions on that
                    // container once the adapter is updated.
                    TransitionManager.beginDelayedTransition(embeddedCheckoutBinding.contentContainer, null);
                    PaymentOptionsAdapter paymentMethodsAdapter = embeddedCheckoutFragment.adapter;
                    if (paymentMethodsAdapter != null) {
                        int intValue = ((Number) pair.getSecond()).intValue();
                        // Positions from 1 upward are removed one at a time. For position 0 the
                        // following entry decides. If items.get(1) has item type 1, two entries
                        // are removed and a range of 2 is notified. Otherwise only entry 0 is
                        // removed.
                        if (intValue >= 1) {
                            paymentMethodsAdapter.items.remove(intValue);
                            paymentMethodsAdapter.notifyItemRemoved(intValue);
                        } else if (paymentMethodsAdapter.items.get(intValue + 1).getItemType() == 1) {
                            // Removing the first entry also drops the header that precedes it
                            paymentMethodsAdapter.items.remove(1);
                            paymentMethodsAdapter.items.remove(0);
                            paymentMethodsAdapter.notifyItemRangeRemoved(0, 2);
                        } else {
                            paymentMethodsAdapter.items.remove(intValue);
                            paymentMethodsAdapter.notifyItemRemoved(intValue);
                        }
                    }
                    EmbeddedCheckoutBinding embeddedCheckoutBinding2 = embeddedCheckoutFragment.binding;
                    Objects.requireNonNull(embeddedCheckoutBinding2);
                    FrameLayout frameLayout = embeddedCheckoutBinding2.contentContainer;
                    TransitionManager.endTransitions(frameLayout);
                }
                return;
            case 1:
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.target;
                List list = (List) obj;
                // A null or empty list returns early, and the nearby-stores view is not touched.
                if (list == null || list.isEmpty()) {
                    return;
                }
                ItemViewBinding itemViewBinding = itemViewActivity.binding;
                if (itemViewBinding == null) {
                    // A binding that has not been set throws UninitializedPropertyAccessException.
                    throw new UninitializedPropertyAccessException("binding");
                }
                NearbyStoresView nearbyStoresView = (NearbyStoresView) itemViewBinding.nearByStoresView;
                nearbyStoresView.setVisibility(View.VISIBLE);
                NearbyStoresView nearbyStoresView2 = (NearbyStoresView) itemViewBinding.nearByStoresView;
                Object value = itemViewActivity.getViewModel().getItem().getValue();
                // The item must already be loaded in the view model. A null value throws here,
                // before the view receives any data.
                Objects.requireNonNull(value);
                Item item = (Item) value;
                nearbyStoresView2.setItem(item);
                nearbyStoresView2.setData(list);
                nearbyStoresView2.setOnFavoriteClick(new FavoriteClickHandler(itemViewActivity));
                return;
            case 2:
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.target;
                UserItemPreferences userItemPreferences = (UserItemPreferences) obj;
                recommendationActivity.applyPreferences(userItemPreferences);
                return;
            default:
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.target;
                Pair pair2 = (Pair) obj;
                if (!((Boolean) pair2.getFirst())) {
                    paymentDetailActivity.showError(R.string.payment_methods_toast_unknown_error);
                    return;
                }
                adapter.ItemListAdapter<PaymentMethodItem> listAdapter = paymentDetailActivity.paymentMethodsAdapter;
                if (listAdapter != null) {
                    // The second value of the pair is the adapter position to remove.
                    listAdapter.removeItem(((Number) pair2.getSecond()).intValue());
                }
                adapter.ItemListAdapter<PaymentMethodItem> listAdapter2 = paymentDetailActivity.paymentMethodsAdapter;
                // showEmptyState gets true only when the adapter exists and now holds zero
                // methods. With a null adapter it gets false.
                paymentDetailActivity.showEmptyState(listAdapter2 != null && listAdapter2.count() == 0);
                UserSettings userSettings = RepositoryProvider.instance.currentSettings();
                adapter.ItemListAdapter<PaymentMethodItem> listAdapter3 = paymentDetailActivity.paymentMethodsAdapter;
                // The stored flag is the opposite test: true while any method remains, false once
                // none does or the adapter is null.
                userSettings.setHasExpiredPaymentMethods(listAdapter3 != null && listAdapter3.count() != 0);
                // The snackbar is tied to the activity's lifecycle through lifecycleOwner before
                // it is shown.
                SnackbarBuilder snackbarBuilder = new SnackbarBuilder(paymentDetailActivity);
                snackbarBuilder.setMessage(R.string.payment_method_snack_card_removed);
                snackbarBuilder.lifecycleOwner = paymentDetailActivity;
                snackbarBuilder.show();
                return;
        }
    }
}

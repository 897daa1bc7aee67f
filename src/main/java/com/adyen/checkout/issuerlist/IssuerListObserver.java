/*
 * Routes lifecycle observer updates for seven unrelated screens through one class: kind picks a
 * branch, and target and value are cast to the types that branch expects. The branches forward
 * issuer lists, react to email-verification polling, manage the favourites tooltip and impression
 * tracking on the item screen, show a favourites message, and schedule a delayed action after a
 * purchase. They also apply user item preferences and rebuild the payment method lists. Several
 * branches read a view binding or preference store from their host and throw
 * UninitializedPropertyAccessException when it is null, so they must run only after that setup.
 */
package com.adyen.checkout.issuerlist;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import effects.DelayedUiAction;
import androidx.lifecycle.Observer;

import app.actions.ActionRunnable;
import app.analytics.ImpressionContextType;
import app.analytics.ImpressionTracker;
import app.auth.AuthTracker;
import app.auth.UserType;
import app.customview.StoreBadgeView;
import app.database.RepositoryProvider;
import app.groups.ListItem;
import app.groups.SectionedAdapter;
import app.itemview.BottomNavLayoutListener;
import app.menu.DiscoverFragment;
import app.paymentadapters.PaymentMethodsAdapter;
import app.paymentdetail.injection.AcceptedTypesLayoutListener;
import app.paymentdetail.injection.PaymentMethodItem;
import app.prefs.AppPreferences;
import app.util.DeviceInfo;

import com.app.tgtg.activities.access.EmailAccessActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.model.remote.payment.CardStatus;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import com.app.tgtg.services.user.AuthPolling;

import databinding.ItemViewBinding;
import databinding.PaymentDetailBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind and target are fixed at construction; kinds 0 to 5 each select their own case, and any
 * other value falls to the payment details branch.
 */
public final class IssuerListObserver implements Observer {
    public final int kind;
    public final Object target;

    public IssuerListObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Only the voucher search in the payment branch changes this flag; it starts true so that
        // breaking out at the first voucher leaves it set.
        boolean hasVoucher = true;
        switch (this.kind) {
            // Issuer list: the value is cast to List and handed over without checking its
            // elements.
            case 0:
                ((IssuerListSpinnerView) this.target).onIssuersChanged((List) value);
                return;
            case 1:
                EmailAccessActivity emailAccessActivity = (EmailAccessActivity) this.target;
                AuthPolling.State state = (AuthPolling.State) value;
                Intrinsics.checkNotNullParameter(emailAccessActivity, "this$0");
                StringBuilder message = new StringBuilder();
                message.append("activity, state: ");
                message.append(state);
                Log.d("Polling", message.toString());
                // A null state maps to -1 and matches neither case. Otherwise the state's ordinal
                // is looked up in the activity's mapping table, and only the results 1 and 2 cause
                // any action.
                int stateCase = state == null ? -1 : EmailAccessActivity.WhenMappings.$EnumSwitchMapping$0[state.ordinal()];
                if (stateCase == 1) {
                    // Result 1: the current settings are marked email-verified, the event is
                    // tracked as a signup or a login with the source "Polling", and the shared
                    // polling state is set back to IDLE.
                    AuthTracker authTracker = emailAccessActivity.getAuthTracker();
                    Objects.requireNonNull(authTracker);
                    UserType userType = UserType.EMAIL_USER;
                    RepositoryProvider.instance.currentSettings().setUserEmailVerified(true);
                    SharedPreferences appPrefs = AppPreferences.appPrefs;
                    // A null appPrefs makes Intrinsics throw UninitializedPropertyAccessException
                    // naming appsettings, so the throw null after it is not reached. The same
                    // pattern recurs below for usersettings and binding.
                    if (appPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appsettings");
                        throw null;
                    } else if (appPrefs.getBoolean("emailSignupOngoing", false)) {
                        authTracker.trackSignup(userType, "Polling");
                    } else {
                        authTracker.trackLogin(userType, "Polling");
                    }
                    AuthPolling.pollingState.setValue(AuthPolling.State.IDLE);
                } else if (stateCase == 2) {
                    // Result 2: the activity is finished unless it is already finishing, and an
                    // error toast is shown either way, using the activity as its context.
                    if (!emailAccessActivity.isFinishing()) {
                        emailAccessActivity.finish();
                    }
                    Toast.makeText(emailAccessActivity, com.app.tgtg.R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show();
                }
                return;
            case 2:
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.target;
                Boolean favoriteChanged = (Boolean) value;
                Intrinsics.checkNotNullParameter(itemViewActivity, "this$0");
                Object currentItem = itemViewActivity.getViewModel().getItem().getValue();
                // The view model's item must already hold a value; a null item makes checkNotNull
                // throw.
                Intrinsics.checkNotNull(currentItem);
                Item item = (Item) currentItem;
                // Items needing the bottom-nav layout get a global-layout listener on bottomNav
                // instead of the tooltip logic. Both paths end with the impression tracking below.
                if (DeviceInfo.needsBottomNavLayout(item)) {
                    ItemViewBinding itemBinding = itemViewActivity.binding;
                    if (itemBinding != null) {
                        View view = itemBinding.bottomNav;
                        Intrinsics.checkNotNullExpressionValue(view, "bottomNav");
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new BottomNavLayoutListener(view, itemBinding, itemViewActivity));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // The favourites tooltip is considered only for items that are not yet
                    // favourites; for favourites it is hidden.
                    boolean notFavorite = !item.getFavorite();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (notFavorite) {
                        SharedPreferences userPrefs = AppPreferences.userPrefs;
                        if (userPrefs != null) {
                            RepositoryProvider repositoryProvider = RepositoryProvider.instance;
                            // The last-shown time is stored per user, under the user id followed
                            // by a fixed suffix, and defaults to 0, so a user who never saw the
                            // tooltip qualifies. It shows again only after strictly more than 7
                            // days. If it was shown at T, a check at T plus 8 days passes, while a
                            // check at T plus exactly 7 days does not.
                            if (currentTimeMillis - userPrefs.getLong(Intrinsics.stringPlus(repositoryProvider.user().getUserId(), "_addToFavoritesToolTipShownItemView"), 0) > TimeUnit.DAYS.toMillis(7)) {
                                // The new time is saved before the animation starts, so the 7-day
                                // window restarts now; apply() writes the preference in the
                                // background.
                                long shownAtMillis = System.currentTimeMillis();
                                SharedPreferences userPrefsForEdit = AppPreferences.userPrefs;
                                if (userPrefsForEdit != null) {
                                    userPrefsForEdit.edit().putLong(Intrinsics.stringPlus(repositoryProvider.user().getUserId(), "_addToFavoritesToolTipShownItemView"), shownAtMillis).apply();
                                    ItemViewBinding tooltipBinding = itemViewActivity.binding;
                                    if (tooltipBinding != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) tooltipBinding.favoriteTooltip.toolTip;
                                        // The tooltip starts transparent and 20 px above its
                                        // place. After a 1000 ms start delay it fades in and
                                        // slides down over 400 ms, and an end action built from
                                        // the view and code 2 runs when the animation ends.
                                        constraintLayout.setAlpha(0.0f);
                                        constraintLayout.setTranslationY(-20.0f);
                                        constraintLayout.setVisibility(View.VISIBLE);
                                        ViewPropertyAnimator animate = constraintLayout.animate();
                                        animate.setDuration(400);
                                        animate.alpha(1.0f);
                                        animate.translationY(0.0f);
                                        animate.setStartDelay(1000);
                                        animate.withEndAction(new DelayedUiAction(constraintLayout, 2));
                                        animate.start();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                                    throw null;
                                }
                            } else {
                                // Within the 7-day window the tooltip stays hidden.
                                ItemViewBinding recentTooltipBinding = itemViewActivity.binding;
                                if (recentTooltipBinding != null) {
                                    ConstraintLayout recentToolTip = (ConstraintLayout) recentTooltipBinding.favoriteTooltip.toolTip;
                                    Intrinsics.checkNotNullExpressionValue(recentToolTip, "binding.favoriteTooltip.toolTip");
                                    recentToolTip.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                            throw null;
                        }
                    } else {
                        ItemViewBinding favoriteTooltipBinding = itemViewActivity.binding;
                        if (favoriteTooltipBinding != null) {
                            ConstraintLayout hiddenToolTip = (ConstraintLayout) favoriteTooltipBinding.favoriteTooltip.toolTip;
                            Intrinsics.checkNotNullExpressionValue(hiddenToolTip, "binding.favoriteTooltip.toolTip");
                            hiddenToolTip.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // The deeplink id comes from saved state and is null when none was stored; it is
                // sent with the item as a DETAIL impression.
                String deeplinkId = (String) itemViewActivity.getViewModel().getSavedStateHandle().get("deeplink_id");
                ImpressionTracker.Companion.getInstance(itemViewActivity).trackImpression(item, ImpressionContextType.DETAIL, null, 0, 0, deeplinkId);
                return;
            case 3:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                Boolean added = (Boolean) value;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                // Only a non-null true shows the favourites message; null and false do nothing.
                if (added != null && added.booleanValue()) {
                    ((MessageBarView) discoverFragment.requireActivity().findViewById(com.app.tgtg.R.id.discoverMessageBar)).showMessage(com.app.tgtg.R.string.added_to_favorites_snack_message, com.app.tgtg.R.drawable.ic_heart_small);
                    return;
                }
                return;
            case 4:
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.target;
                Boolean done = (Boolean) value;
                Intrinsics.checkNotNullParameter(purchaseSuccessActivity, "this$0");
                // A null value throws here. True posts ActionRunnable with code 4 to the main
                // thread after 2000 ms, and false does nothing.
                Intrinsics.checkNotNullExpressionValue(done, "it");
                if (done.booleanValue()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(purchaseSuccessActivity, 4), 2000);
                    return;
                }
                return;
            case 5:
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.target;
                UserItemPreferences userItemPreferences = (UserItemPreferences) value;
                Intrinsics.checkNotNullParameter(recommendationActivity, "this$0");
                // A null preferences value throws before anything is applied.
                Intrinsics.checkNotNullExpressionValue(userItemPreferences, "filter");
                recommendationActivity.applyPreferences(userItemPreferences);
                return;
            default:
                // Payment details: the value is the full payment method list. It drives the saved
                // and expired sections, the accepted-type badges, the voucher list's visibility
                // and the no-saved-methods state.
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.target;
                ArrayList arrayList = (ArrayList) value;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                PaymentDetailBinding binding = paymentDetailActivity.binding;
                if (binding != null) {
                    View scrollView = binding.scrollView;
                    Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
                    // Content is shown and the loading animation hidden before the sections are
                    // filled.
                    scrollView.setVisibility(View.VISIBLE);
                    PaymentDetailBinding loadingBinding = paymentDetailActivity.binding;
                    if (loadingBinding != null) {
                        TGTGLoadingView loadingAnimation = loadingBinding.loadingAnimation;
                        Intrinsics.checkNotNullExpressionValue(loadingAnimation, "binding.loadingAnimation");
                        loadingAnimation.setVisibility(View.GONE);
                        PaymentMethodsAdapter savedAdapter = paymentDetailActivity.savedMethodsAdapter;
                        if (savedAdapter != null) {
                            // Both sections are cleared first, so each update replaces their
                            // contents instead of appending to them; a null adapter is skipped.
                            savedAdapter.section.clear();
                        }
                        PaymentMethodsAdapter expiredAdapter = paymentDetailActivity.expiredSectionAdapter;
                        if (expiredAdapter != null) {
                            expiredAdapter.section.clear();
                        }
                        // A null list leaves both sections empty here, but the check before the
                        // voucher search throws on null, so a null value does not reach the end of
                        // this branch.
                        if (arrayList != null) {
                            Iterator savedIterator = arrayList.iterator();
                            while (savedIterator.hasNext()) {
                                PaymentMethods savedMethods = (PaymentMethods) savedIterator.next();
                                Intrinsics.checkNotNull(savedMethods);
                                // Only the two saved provider types go into a section, each as one
                                // PaymentMethodItem: an EXPIRED card goes to the expired section
                                // and any other status to the saved one. Entries of other provider
                                // types are skipped, every element must be non-null, and an item
                                // whose target adapter is null is dropped.
                                if (Intrinsics.areEqual(savedMethods.getProviderType(), "adyenSavedPaymentMethod") || Intrinsics.areEqual(savedMethods.getProviderType(), "braintreeSavedPaymentMethod")) {
                                    PaymentMethodsAdapter targetAdapter;
                                    if (savedMethods.getCardStatus() == CardStatus.EXPIRED) {
                                        targetAdapter = paymentDetailActivity.expiredSectionAdapter;
                                    } else {
                                        targetAdapter = paymentDetailActivity.savedMethodsAdapter;
                                    }
                                    if (targetAdapter != null) {
                                        ListItem[] items = new ListItem[1];
                                        items[0] = new PaymentMethodItem(savedMethods);
                                        targetAdapter.section.addAll(items);
                                    }
                                }
                            }
                        }
                        PaymentDetailBinding expiredBinding = paymentDetailActivity.binding;
                        if (expiredBinding != null) {
                            View expiredLayout = expiredBinding.expiredLayout;
                            Intrinsics.checkNotNullExpressionValue(expiredLayout, "binding.expiredLayout");
                            SectionedAdapter expiredItems = paymentDetailActivity.expiredSectionAdapter;
                            // The expired layout is visible only when the expired adapter exists
                            // and reports at least one item.
                            expiredLayout.setVisibility((expiredItems != null && expiredItems.itemCount >= 1) ? View.VISIBLE : View.GONE);
                            // Accepted-type badges are rebuilt only for a non-empty list. Old
                            // badges are removed first, then each adyenPaymentMethod entry adds
                            // one StoreBadgeView with its payment type's icon; that payment type
                            // must be non-null.
                            if (arrayList != null && (!arrayList.isEmpty())) {
                                PaymentDetailBinding typesBinding = paymentDetailActivity.binding;
                                if (typesBinding != null) {
                                    typesBinding.llAcceptedPaymentTypes.removeAllViews();
                                    Iterator typesIterator = arrayList.iterator();
                                    while (typesIterator.hasNext()) {
                                        PaymentMethods paymentMethods = (PaymentMethods) typesIterator.next();
                                        Intrinsics.checkNotNull(paymentMethods);
                                        if (Intrinsics.areEqual(paymentMethods.getProviderType(), "adyenPaymentMethod")) {
                                            PaymentType paymentType = paymentMethods.getPaymentType();
                                            Intrinsics.checkNotNull(paymentType);
                                            StoreBadgeView storeBadgeView = new StoreBadgeView(paymentDetailActivity, paymentType.getIconResId());
                                            PaymentDetailBinding badgeBinding = paymentDetailActivity.binding;
                                            if (badgeBinding != null) {
                                                badgeBinding.llAcceptedPaymentTypes.addView(storeBadgeView);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                    PaymentDetailBinding countBinding = paymentDetailActivity.binding;
                                    if (countBinding != null) {
                                        // With more than 3 badges, a global-layout listener
                                        // receives the container, the activity and the list. For
                                        // example, 4 adyenPaymentMethod entries attach it and 3 do
                                        // not.
                                        if (countBinding.llAcceptedPaymentTypes.getChildCount() > 3) {
                                            PaymentDetailBinding listenerBinding = paymentDetailActivity.binding;
                                            if (listenerBinding != null) {
                                                View acceptedTypes = listenerBinding.llAcceptedPaymentTypes;
                                                Intrinsics.checkNotNullExpressionValue(acceptedTypes, "binding.llAcceptedPaymentTypes");
                                                acceptedTypes.getViewTreeObserver().addOnGlobalLayoutListener(new AcceptedTypesLayoutListener(acceptedTypes, paymentDetailActivity, arrayList));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        // The other-methods section is shown for any non-empty
                                        // list, even if no badge was added.
                                        PaymentDetailBinding otherMethodsBinding = paymentDetailActivity.binding;
                                        if (otherMethodsBinding != null) {
                                            View otherMethods = otherMethodsBinding.clOtherMethods;
                                            Intrinsics.checkNotNullExpressionValue(otherMethods, "binding.clOtherMethods");
                                            otherMethods.setVisibility(View.VISIBLE);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                            // Stops at the first VOUCHER entry, leaving hasVoucher true; running
                            // off the end sets it false, as an empty list also does.
                            Iterator voucherIterator = arrayList.iterator();
                            while (true) {
                                if (!voucherIterator.hasNext()) {
                                    hasVoucher = false;
                                    break;
                                } else if (((PaymentMethods) voucherIterator.next()).getPaymentType() == PaymentType.VOUCHER) {
                                    break;
                                }
                            }
                            PaymentDetailBinding vouchersBinding = paymentDetailActivity.binding;
                            if (vouchersBinding != null) {
                                View activeVouchers = vouchersBinding.rvActiveVouchers;
                                Intrinsics.checkNotNullExpressionValue(activeVouchers, "binding.rvActiveVouchers");
                                activeVouchers.setVisibility(hasVoucher ? View.VISIBLE : View.GONE);
                                // Finds the first entry with a saved provider type.
                                // showNoSavedMethods gets true when there is none, for example for
                                // a list holding only adyenPaymentMethod entries.
                                Object savedMethod = null;
                                Iterator methodIterator = arrayList.iterator();
                                while (methodIterator.hasNext()) {
                                    Object next = methodIterator.next();
                                    PaymentMethods candidate = (PaymentMethods) next;
                                    if (Intrinsics.areEqual(candidate.getProviderType(), "adyenSavedPaymentMethod") || Intrinsics.areEqual(candidate.getProviderType(), "braintreeSavedPaymentMethod")) {
                                        savedMethod = next;
                                        break;
                                    }
                                }
                                paymentDetailActivity.showNoSavedMethods(!(savedMethod != null));
                                return;
                            }
                            // Reached only when the binding is null at the voucher step. Each
                            // trailing throw below matches a binding check above, from the
                            // innermost outward.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}

/*
 * Gives the screen's views to its callers as public final fields: menu items, the impact card, the
 * store sign-up block, separators and texts. Nothing here inflates or looks up views. The caller
 * builds the tree and passes all twenty-two views to the constructor, and getRoot returns the
 * outer layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.MenuItemView;

/**
 * View binding of layout fragment_more_stuff, written as the generator would.
 */
public final class MoreStuffBinding {
    /**
     * Private, so only getRoot exposes the outer layout.
     */
    private final ConstraintLayout rootView;
    /**
     * Declared second but passed seventeenth to the constructor, after storeSignupButton. Callers
     * must follow the parameter order, not this field order.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout cvImpactMagicBags;
    public final MenuItemView helpDesk;
    public final View impactSeparator;
    public final LinearLayout items;
    public final ImageView ivImpactMagicBag;
    public final MenuItemView miBlog;
    public final MenuItemView miProfile;
    public final MenuItemView miReceipts;
    public final MenuItemView miSeeImpact;
    public final MenuItemView miSwitchMode;
    public final MenuItemView miTerms;
    public final ScrollView scrollContent;
    public final ImageView storeOwnerImage;
    public final LinearLayout storeSignUp;
    public final LinearLayout storeSignupButton;
    public final View titleSeparator;
    /**
     * A plain TextView here, unlike the TickerView of the same name in PostPurchaseImpactBinding.
     */
    public final TextView tvMagicBagNumber;
    public final TextView tvStoreSignUpButton;
    public final TextView tvStoreSignUpDescription;
    public final TextView tvTitle;

    /**
     * Six parameters share the MenuItemView type and several share ConstraintLayout, LinearLayout
     * or TextView, so a misplaced argument compiles and silently binds the wrong view. Values are
     * stored as given, nulls included.
     */
    public MoreStuffBinding(ConstraintLayout rootView, ConstraintLayout cvImpactMagicBags, MenuItemView helpDesk,
            View impactSeparator, LinearLayout items, ImageView ivImpactMagicBag, MenuItemView miBlog,
            MenuItemView miProfile, MenuItemView miReceipts, MenuItemView miSeeImpact, MenuItemView miSwitchMode,
            MenuItemView miTerms, ScrollView scrollContent, ImageView storeOwnerImage, LinearLayout storeSignUp,
            LinearLayout storeSignupButton, ConstraintLayout container, View titleSeparator, TextView tvMagicBagNumber,
            TextView tvStoreSignUpButton, TextView tvStoreSignUpDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.cvImpactMagicBags = cvImpactMagicBags;
        this.helpDesk = helpDesk;
        this.impactSeparator = impactSeparator;
        this.items = items;
        this.ivImpactMagicBag = ivImpactMagicBag;
        this.miBlog = miBlog;
        this.miProfile = miProfile;
        this.miReceipts = miReceipts;
        this.miSeeImpact = miSeeImpact;
        this.miSwitchMode = miSwitchMode;
        this.miTerms = miTerms;
        this.scrollContent = scrollContent;
        this.storeOwnerImage = storeOwnerImage;
        this.storeSignUp = storeSignUp;
        this.storeSignupButton = storeSignupButton;
        this.container = container;
        this.titleSeparator = titleSeparator;
        this.tvMagicBagNumber = tvMagicBagNumber;
        this.tvStoreSignUpButton = tvStoreSignUpButton;
        this.tvStoreSignUpDescription = tvStoreSignUpDescription;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Inflates the checkout sheet and finds each of its views once, in the constructor, with
 * View.findViewById, keeping them in public final fields. The fields cover the overlay, the
 * allergens panel, the store, item and pickup texts, the quantity and donation selectors, the
 * price list and fee text, the payment buttons and the option list. The two Google Pay buttons are
 * wrapped in nested bindings. findViewById returns null for an id not found under the root, so a
 * missing view shows up as a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

import layoutbinding.BlackButtonBinding;
import viewbinding.WhiteButtonBinding;

/**
 * View binding of layout embedded_checkout (the checkout sheet), written as the generator would.
 */
public final class EmbeddedCheckoutBinding {
    private final FrameLayout rootView;
    /**
     * contentContainer is the same object as rootView: the FrameLayout handed to the constructor.
     */
    public final FrameLayout contentContainer;
    public final FrameLayout overlayContainer;
    public final LinearLayout llAllergens;
    public final LinearLayout llAllergensList;
    public final Button btnAllergensPositive;
    public final LinearLayout llCheckout;
    public final TextView tvStoreName;
    public final TextView tvItemName;
    public final LinearLayout pickup;
    public final TextView tvPickupTime;
    public final LinearLayout oldLayout;
    public final TextView tvSelectQuantity;
    public final LinearLayout quantitySelector;
    public final ImageView ivDecreaseQuantity;
    public final TextView tvSelectedQuantity;
    public final ImageView ivIncreaseQuantity;
    public final LinearLayout donationQuantitySelector;
    public final ToggleButton donationOne;
    public final ToggleButton donationTwo;
    public final ToggleButton donationThree;
    public final TextView tvMaxAmountPerCustomer;
    public final ProgressBar priceLoader;
    public final LinearLayout quantityAndPrice;
    public final ListView priceParts;
    public final TextView llFeeWarning;
    public final TextView tvTerms;
    public final LinearLayout llPaymentMethods;
    public final Button btnPaymentOther;
    public final TextView googlePayText;
    public final Button btnBuy;
    public final WhiteButtonBinding btnGooglePayWhite;
    public final BlackButtonBinding btnGooglePayBlack;
    public final LinearLayout llPaymentOptions;
    public final RecyclerView optionList;

    /**
     * Each assignment casts the found view to its field's type, so a view of another class under
     * one of these ids throws ClassCastException here.
     */
    private EmbeddedCheckoutBinding(FrameLayout root) {
        rootView = root;
        contentContainer = root;
        overlayContainer = root.findViewById(R.id.overlayContainer);
        llAllergens = root.findViewById(R.id.llAllergens);
        llAllergensList = root.findViewById(R.id.llAllergensList);
        btnAllergensPositive = root.findViewById(R.id.btnAllergensPositive);
        llCheckout = root.findViewById(R.id.llCheckout);
        tvStoreName = root.findViewById(R.id.tvStoreName);
        tvItemName = root.findViewById(R.id.tvItemName);
        pickup = root.findViewById(R.id.pickup);
        tvPickupTime = root.findViewById(R.id.tvPickupTime);
        oldLayout = root.findViewById(R.id.oldLayout);
        tvSelectQuantity = root.findViewById(R.id.tvSelectQuantity);
        quantitySelector = root.findViewById(R.id.quantitySelector);
        ivDecreaseQuantity = root.findViewById(R.id.ivDecreaseQuantity);
        tvSelectedQuantity = root.findViewById(R.id.tvSelectedQuantity);
        ivIncreaseQuantity = root.findViewById(R.id.ivIncreaseQuantity);
        donationQuantitySelector = root.findViewById(R.id.donationQuantitySelector);
        donationOne = root.findViewById(R.id.donationOne);
        donationTwo = root.findViewById(R.id.donationTwo);
        donationThree = root.findViewById(R.id.donationThree);
        tvMaxAmountPerCustomer = root.findViewById(R.id.tvMaxAmountPerCustomer);
        priceLoader = root.findViewById(R.id.priceLoader);
        quantityAndPrice = root.findViewById(R.id.quantityAndPrice);
        priceParts = root.findViewById(R.id.priceParts);
        llFeeWarning = root.findViewById(R.id.llFeeWarning);
        tvTerms = root.findViewById(R.id.tvTerms);
        llPaymentMethods = root.findViewById(R.id.llPaymentMethods);
        btnPaymentOther = root.findViewById(R.id.btnPaymentOther);
        googlePayText = root.findViewById(R.id.googlePayText);
        btnBuy = root.findViewById(R.id.btnBuy);
        // These two ids are wrapped rather than stored. Each found view is passed to the
        // constructor of WhiteButtonBinding or BlackButtonBinding.
        btnGooglePayWhite = new WhiteButtonBinding(root.findViewById(R.id.btnGooglePayWhite));
        btnGooglePayBlack = new BlackButtonBinding(root.findViewById(R.id.btnGooglePayBlack));
        llPaymentOptions = root.findViewById(R.id.llPaymentOptions);
        optionList = root.findViewById(R.id.optionList);
    }

    /**
     * With attachToParent false, the inflated root itself is the FrameLayout. With true,
     * LayoutInflater returns parent instead of the new layout, so the root is looked up inside
     * parent by the contentContainer id. That needs parent to be non-null and the layout's root to
     * carry that id. For example, inflate(inflater, sheet, true) adds the layout to sheet, then
     * finds contentContainer within sheet.
     */
    public static EmbeddedCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.embedded_checkout, parent, attachToParent);
        return new EmbeddedCheckoutBinding(attachToParent ? parent.findViewById(R.id.contentContainer) : (FrameLayout) root);
    }

    /**
     * Returns the FrameLayout chosen in inflate.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}

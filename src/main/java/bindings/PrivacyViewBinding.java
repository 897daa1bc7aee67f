/*
 * Holds the privacy screen's views as final fields, all set once by the constructor. These are the
 * five menu rows, the layout that holds them, a nested toolbar binding, and the root that getRoot
 * returns for showing.
 */
package bindings;

import android.widget.LinearLayout;

import com.app.tgtg.customview.MenuItemView;

/**
 * View binding of layout privacy_view, written as the generator would; PrivacyActivity binds it.
 */
public final class PrivacyViewBinding {
    private final LinearLayout rootView;
    /**
     * Passed separately from rootView; nothing here requires the two to be different views.
     */
    public final LinearLayout privacyLayout;
    /**
     * Each menu row is taken as given; the constructor checks none of them for null.
     */
    public final MenuItemView miDeleteAccount;
    public final MenuItemView miExportData;
    public final MenuItemView miPrivacyLink;
    public final MenuItemView miThirdParty;
    public final MenuItemView miTracking;
    /**
     * Gives the included toolbar's back button and title through its own fields.
     */
    public final ToolbarBinding toolbar;

    public PrivacyViewBinding(LinearLayout rootView, LinearLayout privacyLayout, MenuItemView miDeleteAccount,
            MenuItemView miExportData, MenuItemView miPrivacyLink, MenuItemView miThirdParty, MenuItemView miTracking,
            ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.privacyLayout = privacyLayout;
        this.miDeleteAccount = miDeleteAccount;
        this.miExportData = miExportData;
        this.miPrivacyLink = miPrivacyLink;
        this.miThirdParty = miThirdParty;
        this.miTracking = miTracking;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

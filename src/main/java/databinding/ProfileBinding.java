/*
 * Inflates the profile screen and resolves its eight menu rows, scroll view, version text and
 * toolbar once, in the private constructor. Callers obtain an instance only via inflate and reach
 * the root with getRoot. The toolbar is exposed as a nested ToolbarBinding rather than a raw view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import bindings.ToolbarBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.MenuItemView;

/**
 * View binding of layout profile_view, written as the generator would.
 */
public final class ProfileBinding {
    private final LinearLayout rootView;
    public final MenuItemView miCountry;
    public final MenuItemView miEmail;
    public final MenuItemView miLogout;
    public final MenuItemView miName;
    public final MenuItemView miNotificationSettings;
    public final MenuItemView miPhoneNumber;
    public final MenuItemView miPrivacy;
    public final MenuItemView miUnlockedStores;
    public final NestedScrollView svMenuItems;
    public final ToolbarBinding toolbar;
    public final TextView tvVersion;

    /**
     * Each field is set from a single lookup at construction, so later changes to the view tree,
     * such as removing a row, are not reflected in these fields.
     */
    private ProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.miCountry = rootView.findViewById(R.id.miCountry);
        this.miEmail = rootView.findViewById(R.id.miEmail);
        this.miLogout = rootView.findViewById(R.id.miLogout);
        this.miName = rootView.findViewById(R.id.miName);
        this.miNotificationSettings = rootView.findViewById(R.id.miNotificationSettings);
        this.miPhoneNumber = rootView.findViewById(R.id.miPhoneNumber);
        this.miPrivacy = rootView.findViewById(R.id.miPrivacy);
        this.miUnlockedStores = rootView.findViewById(R.id.miUnlockedStores);
        this.svMenuItems = rootView.findViewById(R.id.svMenuItems);
        // The toolbar lookup result is handed to ToolbarBinding.bind, which builds the nested
        // binding.
        this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
        this.tvVersion = rootView.findViewById(R.id.tvVersion);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's own layout params from XML are not applied
        // until it is attached.
        View root = inflater.inflate(R.layout.profile_view, null, false);
        return new ProfileBinding((LinearLayout) root);
    }
}

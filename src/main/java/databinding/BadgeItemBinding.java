/*
 * Holds the views of one badge item. bind takes a view that is already inflated, with a
 * LinearLayout root, and looks up the icon and the two texts by id through
 * SettingsProvider.findChildViewById. The constructor is private, so bind is the only way to get
 * an instance.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.settings.SettingsProvider;

import com.app.tgtg.R;

/**
 * View binding of layout item_badge_layout, written as the generator would.
 */
public final class BadgeItemBinding {
    private final LinearLayout rootView;
    public final ImageView ivBadgeIcon;
    public final TextView tvCategoryDescription;
    public final TextView tvCategoryTitle;

    private BadgeItemBinding(LinearLayout rootView, ImageView ivBadgeIcon, TextView tvCategoryDescription,
            TextView tvCategoryTitle) {
        this.rootView = rootView;
        this.ivBadgeIcon = ivBadgeIcon;
        this.tvCategoryDescription = tvCategoryDescription;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BadgeItemBinding bind(View rootView) {
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new BadgeItemBinding((LinearLayout) rootView, SettingsProvider.findChildViewById(rootView, R.id.ivBadgeIcon),
                SettingsProvider.findChildViewById(rootView, R.id.tvCategoryDescription),
                SettingsProvider.findChildViewById(rootView, R.id.tvCategoryTitle));
    }
}

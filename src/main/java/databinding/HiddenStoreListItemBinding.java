/*
 * Holds the views of one hidden-store row. bind takes a row that is already inflated, with a
 * LinearLayout root. It looks up the delete and open icons, the store logo and the title by id
 * through SettingsProvider.findChildViewById.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.settings.SettingsProvider;

import com.app.tgtg.R;

/**
 * View binding of layout hidden_store_list_item, written as the generator would.
 */
public final class HiddenStoreListItemBinding {
    /**
     * getRoot returns this field; the container field below holds the same object.
     */
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ImageView ivDelete;
    public final ImageView ivOpen;
    public final ImageView ivStoreLogo;
    public final TextView tvTitle;

    private HiddenStoreListItemBinding(LinearLayout rootView, LinearLayout container, ImageView ivDelete, ImageView ivOpen,
            ImageView ivStoreLogo, TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivDelete = ivDelete;
        this.ivOpen = ivOpen;
        this.ivStoreLogo = ivStoreLogo;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HiddenStoreListItemBinding bind(View rootView) {
        // The root is passed twice, so container and getRoot() are the same LinearLayout. A root
        // of any other class throws ClassCastException at the cast.
        return new HiddenStoreListItemBinding((LinearLayout) rootView, (LinearLayout) rootView,
                SettingsProvider.findChildViewById(rootView, R.id.ivDelete), SettingsProvider.findChildViewById(rootView, R.id.ivOpen),
                SettingsProvider.findChildViewById(rootView, R.id.ivStoreLogo), SettingsProvider.findChildViewById(rootView, R.id.tvTitle));
    }
}

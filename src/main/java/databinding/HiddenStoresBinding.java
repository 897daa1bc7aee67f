/*
 * Inflates the hidden-stores screen and finds its parts by id through
 * SettingsProvider.findChildViewById: the add and retry buttons, the error and loading views, the
 * back icon, the list and the edit text. The private constructor only stores what inflate passes,
 * so inflate is the way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsProvider;

import com.app.tgtg.R;

/**
 * View binding of layout hidden_stores_view, written as the generator would.
 */
public final class HiddenStoresBinding {
    private final LinearLayout rootView;
    public final Button btnAdd;
    public final Button btnRetry;
    public final LinearLayout errorView;
    public final ImageView ivBack;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;
    public final TextView tvEdit;

    private HiddenStoresBinding(LinearLayout rootView, Button btnAdd, Button btnRetry, LinearLayout errorView, ImageView ivBack,
            ProgressBar loadingView, RecyclerView recyclerView, TextView tvEdit) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnRetry = btnRetry;
        this.errorView = errorView;
        this.ivBack = ivBack;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.tvEdit = tvEdit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HiddenStoresBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The root's layout_ attributes are not applied
        // against a parent, and the caller must add getRoot() to a view tree itself.
        View root = inflater.inflate(R.layout.hidden_stores_view, null, false);
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        return new HiddenStoresBinding((LinearLayout) root, SettingsProvider.findChildViewById(root, R.id.btnAdd),
                SettingsProvider.findChildViewById(root, R.id.btnRetry), SettingsProvider.findChildViewById(root, R.id.errorView),
                SettingsProvider.findChildViewById(root, R.id.ivBack), SettingsProvider.findChildViewById(root, R.id.loadingView),
                SettingsProvider.findChildViewById(root, R.id.recyclerView), SettingsProvider.findChildViewById(root, R.id.tvEdit));
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout favorite_list_empty_state, written as the generator would; nothing reads its views.
 */
public class FavoriteListEmptyStateBindingImpl extends ViewDataBinding {
    public FavoriteListEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

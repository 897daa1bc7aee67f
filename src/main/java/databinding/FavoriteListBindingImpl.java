package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout favorite_list, written as the generator would; nothing reads its views.
 */
public class FavoriteListBindingImpl extends ViewDataBinding {
    public FavoriteListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

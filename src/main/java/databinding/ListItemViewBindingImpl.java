package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout list_item_view, written as the generator would; nothing reads its views.
 */
public class ListItemViewBindingImpl extends ViewDataBinding {
    public ListItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

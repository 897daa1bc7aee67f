package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout recycler_item_loading, written as the generator would; nothing reads its views.
 */
public class RecyclerItemLoadingBindingImpl extends ViewDataBinding {
    public RecyclerItemLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout generic_error_view, written as the generator would; nothing reads its views.
 */
public class GenericErrorViewBindingImpl extends ViewDataBinding {
    public GenericErrorViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout add_something_button, written as the generator would; nothing reads its views.
 */
public class AddSomethingButtonBindingImpl extends ViewDataBinding {
    public AddSomethingButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout large_icon_button, written as the generator would; nothing reads its views.
 */
public class LargeIconButtonBindingImpl extends ViewDataBinding {
    public LargeIconButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

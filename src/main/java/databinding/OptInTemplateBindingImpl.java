package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout opt_in_template, written as the generator would; nothing reads its views.
 */
public class OptInTemplateBindingImpl extends ViewDataBinding {
    public OptInTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_careers, written as the generator would; nothing reads its views.
 */
public class DiscoverCareersBindingImpl extends ViewDataBinding {
    public DiscoverCareersBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

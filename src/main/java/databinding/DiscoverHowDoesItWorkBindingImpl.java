package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_how_does_it_work, written as the generator would; nothing reads its views.
 */
public class DiscoverHowDoesItWorkBindingImpl extends ViewDataBinding {
    public DiscoverHowDoesItWorkBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_almost_sold_out_view, written as the generator would; nothing reads its views.
 */
public class DiscoverAlmostSoldOutViewBindingImpl extends ViewDataBinding {
    public DiscoverAlmostSoldOutViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

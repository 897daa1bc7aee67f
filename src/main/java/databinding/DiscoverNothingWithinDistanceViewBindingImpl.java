package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_nothing_within_distance_view, written as the generator would; nothing reads its views.
 */
public class DiscoverNothingWithinDistanceViewBindingImpl extends ViewDataBinding {
    public DiscoverNothingWithinDistanceViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

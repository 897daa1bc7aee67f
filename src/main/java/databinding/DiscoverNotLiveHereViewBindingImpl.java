package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_not_live_here_view, written as the generator would; nothing reads its views.
 */
public class DiscoverNotLiveHereViewBindingImpl extends ViewDataBinding {
    public DiscoverNotLiveHereViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

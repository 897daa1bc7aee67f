package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_carousel, written as the generator would; nothing reads its views.
 */
public class DiscoverCarouselBindingImpl extends ViewDataBinding {
    public DiscoverCarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

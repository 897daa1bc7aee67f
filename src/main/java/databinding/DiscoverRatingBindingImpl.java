package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_rating, written as the generator would; nothing reads its views.
 */
public class DiscoverRatingBindingImpl extends ViewDataBinding {
    public DiscoverRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

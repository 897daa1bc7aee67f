package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_no_recommendation, written as the generator would; nothing reads its views.
 */
public class DiscoverNoRecommendationBindingImpl extends ViewDataBinding {
    public DiscoverNoRecommendationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

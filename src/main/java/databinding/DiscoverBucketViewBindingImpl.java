package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_bucket_view, written as the generator would; nothing reads its views.
 */
public class DiscoverBucketViewBindingImpl extends ViewDataBinding {
    public DiscoverBucketViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout bad_order_rating_tag, written as the generator would; nothing reads its views.
 */
public class BadOrderRatingTagBindingImpl extends ViewDataBinding {
    public BadOrderRatingTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

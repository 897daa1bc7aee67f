package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout order_rating_bottom_sheet, written as the generator would; nothing reads its views.
 */
public class OrderRatingBottomSheetBindingImpl extends ViewDataBinding {
    public OrderRatingBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

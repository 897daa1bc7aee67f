package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout country_popup, written as the generator would; nothing reads its views.
 */
public class CountryPopupBindingImpl extends ViewDataBinding {
    public CountryPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

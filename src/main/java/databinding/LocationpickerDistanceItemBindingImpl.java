package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout locationpicker_distance_item, written as the generator would; nothing reads its views.
 */
public class LocationpickerDistanceItemBindingImpl extends ViewDataBinding {
    public LocationpickerDistanceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

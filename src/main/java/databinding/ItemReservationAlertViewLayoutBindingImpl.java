package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout item_reservation_alert_view_layout, written as the generator would; nothing reads its views.
 */
public class ItemReservationAlertViewLayoutBindingImpl extends ViewDataBinding {
    public ItemReservationAlertViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

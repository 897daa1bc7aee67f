package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout alert_banner, written as the generator would; nothing reads its views.
 */
public class AlertBannerBindingImpl extends ViewDataBinding {
    public AlertBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

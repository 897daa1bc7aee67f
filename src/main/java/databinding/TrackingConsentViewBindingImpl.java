package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout tracking_consent_view, written as the generator would; nothing reads its views.
 */
public class TrackingConsentViewBindingImpl extends ViewDataBinding {
    public TrackingConsentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout discover_donation_view, written as the generator would; nothing reads its views.
 */
public class DiscoverDonationViewBindingImpl extends ViewDataBinding {
    public DiscoverDonationViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

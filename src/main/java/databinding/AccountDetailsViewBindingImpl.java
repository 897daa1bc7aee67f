package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout account_details_view, written as the generator would; nothing reads its views.
 */
public class AccountDetailsViewBindingImpl extends ViewDataBinding {
    public AccountDetailsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

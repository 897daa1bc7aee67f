package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout cookies_detail_dialog_fragment, written as the generator would; nothing reads its views.
 */
public class CookiesDetailDialogFragmentBindingImpl extends ViewDataBinding {
    public CookiesDetailDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

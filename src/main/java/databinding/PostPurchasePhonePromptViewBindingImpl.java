package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout post_purchase_phone_prompt_view, written as the generator would; nothing reads its views.
 */
public class PostPurchasePhonePromptViewBindingImpl extends ViewDataBinding {
    public PostPurchasePhonePromptViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

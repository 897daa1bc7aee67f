package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout bullet_text_view, written as the generator would; nothing reads its views.
 */
public class BulletTextViewBindingImpl extends ViewDataBinding {
    public BulletTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout server_message_view, written as the generator would; nothing reads its views.
 */
public class ServerMessageViewBindingImpl extends ViewDataBinding {
    public ServerMessageViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

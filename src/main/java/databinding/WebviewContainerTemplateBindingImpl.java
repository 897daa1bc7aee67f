/*
 * Resolves each container view from the root by id and hands them to
 * WebviewContainerTemplateBinding in its parameter order.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.tgtg.R;

/**
 * Generated implementation of WebviewContainerTemplateBinding, written as the generator would.
 */
public class WebviewContainerTemplateBindingImpl extends WebviewContainerTemplateBinding {
    public WebviewContainerTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The empty-state view is wrapped before it is passed on. Because bind only stores the
        // view, a missing emptyState id still gives a non-null binding whose rootView is null.
        super(bindingComponent, root, root.findViewById(R.id.bottomView), root.findViewById(R.id.btnBack),
                WebviewEmptyStateBinding.bind(root.findViewById(R.id.emptyState)), root.findViewById(R.id.progressView),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tvTitle), root.findViewById(R.id.webView));
    }
}

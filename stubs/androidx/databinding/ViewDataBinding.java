// Stand-in for androidx.databinding's runtime (databinding-runtime, not served): the base of the
// generated bindings, with only what the app's bindings use. It holds the layout's root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The outermost view of the layout this binding was made for. */
    public View getRoot() {
        return root;
    }
}

package databinding;

import android.view.View;

/**
 * View binding of layout webview_empty_state, written as the generator would.
 */
public final class WebviewEmptyStateBinding {
    public final View rootView;

    private WebviewEmptyStateBinding(View rootView) {
        this.rootView = rootView;
    }

    public static WebviewEmptyStateBinding bind(View rootView) {
        return new WebviewEmptyStateBinding(rootView);
    }
}

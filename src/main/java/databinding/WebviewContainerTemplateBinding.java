/*
 * Abstract data-binding base for a web page container. A subclass finds the web view, back button,
 * title, toolbar, bottom view, loading view and a nested empty-state binding, then passes them up
 * through the protected constructor. That constructor forwards the root to ViewDataBinding and
 * stores each field.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

/**
 * Data binding of layout webview_container_template, written as the generator would.
 */
public abstract class WebviewContainerTemplateBinding extends ViewDataBinding {
    /**
     * A public constant of 0, separate from the literal 0 given to super below.
     */
    public static final int DEFAULT_FLAG = 0;
    public final View bottomView;
    public final Button btnBack;
    public final WebviewEmptyStateBinding emptyState;
    public final TGTGLoadingView progressView;
    public final View toolbar;
    public final TextView tvTitle;
    public final WebView webView;

    protected WebviewContainerTemplateBinding(Object bindingComponent, View root, View bottomView, Button btnBack,
            WebviewEmptyStateBinding emptyState, TGTGLoadingView progressView, View toolbar, TextView tvTitle,
            WebView webView) {
        // The 0 declares no observable local fields for ViewDataBinding to track.
        super(bindingComponent, root, 0);
        this.bottomView = bottomView;
        this.btnBack = btnBack;
        this.emptyState = emptyState;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
}

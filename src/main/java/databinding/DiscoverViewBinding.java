/*
 * Holds the discover screen's views: the bucket list, a message bar, error and loading views, and
 * nested bindings for the panic message and verify-email parts. There is no inflate or bind
 * method. The constructor is public, so whoever builds this must find each view and pass it in.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.customview.TGTGLoadingView;

/**
 * View binding of layout discover_view, written as the generator would.
 */
public final class DiscoverViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView bucketListRecyclerView;
    public final MessageBarView discoverMessageBar;
    public final GenericErrorView errorView;
    public final TGTGLoadingView loadingProgressBar;
    /**
     * These two are bindings, not views: each part comes with its own binding object holding its
     * views.
     */
    public final PanicMessageViewBinding panicMessageView;
    public final VerifyEmailViewBinding verifyEmailView;

    public DiscoverViewBinding(ConstraintLayout rootView, RecyclerView bucketListRecyclerView,
            MessageBarView discoverMessageBar, GenericErrorView errorView, TGTGLoadingView loadingProgressBar,
            PanicMessageViewBinding panicMessageView, VerifyEmailViewBinding verifyEmailView) {
        this.rootView = rootView;
        this.bucketListRecyclerView = bucketListRecyclerView;
        this.discoverMessageBar = discoverMessageBar;
        this.errorView = errorView;
        this.loadingProgressBar = loadingProgressBar;
        this.panicMessageView = panicMessageView;
        this.verifyEmailView = verifyEmailView;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

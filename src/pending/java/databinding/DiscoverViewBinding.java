// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package databinding;

import com.app.tgtg.customview.TGTGLoadingView;

public final class DiscoverViewBinding {
    public TGTGLoadingView loadingProgressBar;
}

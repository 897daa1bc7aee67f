// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package app.main;

import android.view.View;

public interface AlertBannerHost {
    View findBannerView(int id);
}

// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/ScreenObserver compiles against.
package app.databinding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FavoriteListBinding {
    public SwipeRefreshLayout swipeRefresh;
    public EmptyState emptyState;
    public View recyclerView;
    public View contentLayout;

    public static final class EmptyState {
        public View container;
    }
}

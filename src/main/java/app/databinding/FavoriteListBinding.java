/*
 * Keeps references to the views of the favorite_list layout so screens reach them without repeated
 * lookups. inflate inflates the layout and hands its root to the private constructor, which finds
 * each view by id once. The empty-state views are grouped in a nested EmptyState built from the
 * same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/**
 * View binding of layout favorite_list, written as the generator would.
 */
public final class FavoriteListBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentLayout;
    public final EmptyState emptyState;
    public final GenericErrorView loadResultView;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private FavoriteListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so such a field is left null
        // rather than failing here.
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
        // EmptyState searches the whole root, not a subtree, so its ids must be unique across the
        // layout.
        this.emptyState = new EmptyState(rootView);
        this.loadResultView = rootView.findViewById(R.id.loadResultView);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    }

    /**
     * With attachToParent false the result is the layout's own root, which the cast requires to be
     * a FrameLayout.
     */
    public static FavoriteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FavoriteListBinding((FrameLayout) inflater.inflate(R.layout.favorite_list, parent, attachToParent));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /** The views of the empty state, which the layout holds in its container. */
    public static final class EmptyState {
        public final LinearLayout container;
        public final ImageView emptyImage;
        public final Button gotoDiscoverBtn;
        public final LottieAnimationView lottie;

        /**
         * Each lookup returns the first view with that id found under root.
         */
        EmptyState(View root) {
            container = root.findViewById(R.id.container);
            emptyImage = root.findViewById(R.id.emptyImage);
            gotoDiscoverBtn = root.findViewById(R.id.gotoDiscoverBtn);
            lottie = root.findViewById(R.id.lottie);
        }
    }
}

package app.itemview;

import android.view.View;
import android.view.ViewTreeObserver;

import com.app.tgtg.activities.itemview.ItemViewActivity;

import databinding.ItemViewBinding;

/**
 * The layout listener IssuerListObserver's item-screen kind adds to the item screen's bottom bar
 * in place of the favourite tooltip. The item screen does not observe through that kind, so no
 * screen reaches it, and it changes nothing.
 */
public final class BottomNavLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public BottomNavLayoutListener(View view, ItemViewBinding binding, ItemViewActivity activity) {
    }

    @Override
    public void onGlobalLayout() {
    }
}

// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package app.itemview;

import android.view.View;
import android.view.ViewTreeObserver;

import com.app.tgtg.activities.itemview.ItemViewActivity;

import databinding.ItemViewBinding;

public final class BottomNavLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public BottomNavLayoutListener(View view, ItemViewBinding binding, ItemViewActivity activity) {
    }

    @Override
    public void onGlobalLayout() {
    }
}

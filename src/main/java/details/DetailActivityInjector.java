package details;

import com.app.tgtg.activities.itemview.ItemViewActivity;

/**
 * The component that injects ItemViewActivity is cast to this type.
 */
public interface DetailActivityInjector {
    void injectItemViewActivity(ItemViewActivity target);
}

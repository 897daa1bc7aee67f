package frames;

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;

/**
 * The component that injects PurchaseSuccessActivity is cast to this type.
 */
public interface FrameActivityInjector {
    void injectPurchaseSuccessActivity(PurchaseSuccessActivity target);
}

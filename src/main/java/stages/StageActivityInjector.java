package stages;

import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity;

/**
 * The component that injects PostPurchaseImpactActivity is cast to this type.
 */
public interface StageActivityInjector {
    void injectPostPurchaseImpactActivity(PostPurchaseImpactActivity target);
}

package panes;

import com.app.tgtg.activities.recommendation.RecommendationActivity;

/**
 * The component that injects RecommendationActivity is cast to this type.
 */
public interface PaneActivityInjector {
    void injectRecommendationActivity(RecommendationActivity target);
}

package reviews;

import app.fragments.ReviewFragment;

/**
 * The component that injects ReviewFragment is cast to this type.
 */
public interface ReviewFragmentInjector {
    void injectReviewFragment(ReviewFragment target);
}

package cards;

import com.app.tgtg.activities.donations.DonationActivity;

/**
 * The component that injects DonationActivity is cast to this type.
 */
public interface CardActivityInjector {
    void injectDonationActivity(DonationActivity target);
}

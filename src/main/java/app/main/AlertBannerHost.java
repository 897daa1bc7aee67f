package app.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * The view that holds the collection alert banner and its tooltip; the banner runnables reach its
 * child views through findBannerView.
 */
public interface AlertBannerHost {
    View findBannerView(int id);

    /** Refreshes the banner's text from the current state. */
    void refreshBanner();

    void updateBannerState(boolean show);

    /**
     * The banner's text for a countdown of the given seconds to the given time, from the string
     * resources for today, tomorrow, a date, "in ..." and "in one minute" (-1: none).
     */
    String buildBannerText(long seconds, String time, int todayRes, int tomorrowRes, int dateRes, int inRes, int oneMinuteRes);

    Resources getResources();

    Context getContext();
}

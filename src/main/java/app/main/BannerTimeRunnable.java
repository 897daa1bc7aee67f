/*
 * Rebuilds the collection banner message from the current UTC time. Before the start time it
 * counts down to the start, and before the end time it counts down to the end. After both, it
 * shows the ended-at text with the formatted end time. buildBannerText picks among the string
 * resources it is given, and the end case passes -1 where the start case passes a date string
 * resource.
 */
package app.main;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;

import app.util.DateTimeUtil;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class BannerTimeRunnable implements Runnable {

    /**
     * Compared directly with currentUtcMillis, so both values must be on that same millisecond
     * scale.
     */
    public final long startMillis, endMillis;

    public final AlertBannerHost owner;

    public final String startText, endText;

    public BannerTimeRunnable(long startMillis, long endMillis, AlertBannerHost owner, String startText, String endText) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.owner = owner;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    public final void run() {
        AlertBannerHost this$0 = owner;
        String $startTime = startText;
        String $endTime = endText;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($startTime, "$startTime");
        Intrinsics.checkNotNullParameter($endTime, "$endTime");
        long now = DateTimeUtil.INSTANCE.currentUtcMillis();
        // toSeconds truncates toward zero. 1,500 ms left gives 1 and keeps the countdown, but 900
        // ms or -500 ms gives 0. The last partial second before a boundary therefore already
        // counts as passed.
        long secondsUntilStart = TimeUnit.MILLISECONDS.toSeconds(startMillis - now);
        long secondsUntilEnd = TimeUnit.MILLISECONDS.toSeconds(endMillis - now);
        // The start countdown takes priority while the start is at least a second ahead. The end
        // is checked only after the start has passed.
        if (secondsUntilStart > 0) {
            ((AlertBanner) this$0.findBannerView(R.id.alertBanner)).setMessage(this$0.buildBannerText(secondsUntilStart, $startTime, R.string.banner_collection_starts_at_xx_today, R.string.banner_collection_starts_at_xx_tomorrow, R.string.banner_collection_starts_at_xx_date, R.string.banner_collection_starts_in, R.string.banner_collection_starts_in_one_minute));
        } else if (secondsUntilEnd > 0) {
            ((AlertBanner) this$0.findBannerView(R.id.alertBanner)).setMessage(this$0.buildBannerText(secondsUntilEnd, $endTime, R.string.banner_collection_ends_at_today, R.string.banner_collection_ends_at_tomorrow, -1, R.string.banner_collection_ends_in, R.string.banner_collection_ends_in_one_minute));
        } else {
            AlertBanner alertBanner = (AlertBanner) this$0.findBannerView(R.id.alertBanner);
            // Both times have passed. endText is formatted with the host's context and inserted
            // into the ended-at string.
            String string = this$0.getResources().getString(R.string.banner_collection_ended_at, DateTimeUtil.formatEndTime(this$0.getContext(), $endTime));
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …me)\n                    )");
            alertBanner.setMessage(string);
        }
    }
}

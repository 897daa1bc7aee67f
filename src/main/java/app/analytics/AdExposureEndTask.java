/*
 * Ends one exposure of an ad unit on the tracker by decrementing the unit's open-exposure count.
 * At zero, the unit's duration since its recorded start is logged and its entries are removed. If
 * no unit is left open, the overall duration since firstExposureTime is logged and that time is
 * reset. The task reads and writes the tracker's maps and fields directly, after checking the
 * worker thread and that the id is not empty.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class AdExposureEndTask implements Runnable {
    public final String adUnitId;
    public final long time;
    public final AdExposureTracker tracker;

    public AdExposureEndTask(AdExposureTracker tracker, String adUnitId, long time) {
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.time = time;
    }

    @Override
    public final void run() {
        AdExposureTracker tracker = this.tracker;
        String adUnitId = this.adUnitId;
        long time = this.time;
        tracker.checkOnWorkerThread();
        Preconditions.checkNotEmpty(adUnitId);
        Integer count = (Integer) tracker.unitExposureCounts.get(adUnitId);
        if (count != null) {
            ExposureContext context = tracker.host.contexts().current(false);
            // Example: a count of 2 becomes 1 and is stored back below with nothing logged; a
            // count of 1 becomes 0 and takes the logging path.
            int remaining = count.intValue() - 1;
            if (remaining == 0) {
                tracker.unitExposureCounts.remove(adUnitId);
                Long start = (Long) tracker.unitExposureStarts.get(adUnitId);
                if (start == null) {
                    tracker.host.logger().error.log("First ad unit exposure time was never set");
                } else {
                    long startTime = start.longValue();
                    tracker.unitExposureStarts.remove(adUnitId);
                    tracker.logUnitExposure(adUnitId, time - startTime, context);
                }
                if (tracker.unitExposureCounts.isEmpty()) {
                    long firstTime = tracker.firstExposureTime;
                    // Zero marks the time as unset, so resetting it to 0 lets the next first
                    // exposure record a fresh start.
                    if (firstTime == 0) {
                        tracker.host.logger().error.log("First ad exposure time was never set");
                    } else {
                        tracker.logExposure(time - firstTime, context);
                        tracker.firstExposureTime = 0;
                    }
                }
                // Returning here keeps the removed key from being put back with a count of 0.
                return;
            }
            tracker.unitExposureCounts.put(adUnitId, Integer.valueOf(remaining));
        } else {
            tracker.host.logger().error.logWithValue("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
        }
    }
}

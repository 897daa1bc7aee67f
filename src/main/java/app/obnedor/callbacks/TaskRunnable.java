/*
 * Runs one of four deferred actions, each needing both a target and an argument, chosen by type.
 * Type 0 passes a List to e_2.a, 1 dismisses an order-rating row in a discover adapter, and 2
 * passes a value callback to Appboy.M. Any other value passes a TaskCompletionSource to
 * FirebaseMessaging.d. Both objects are cast in run, so they must match the selected branch.
 */
package app.obnedor.callbacks;

import android.content.SharedPreferences;

import analytics.Analytics;

import app.rows.DiscoverRow;

import com.appboy.Appboy;
import com.appboy.events.IValueCallback;
import com.google.firebase.messaging.FirebaseMessaging;

import app.database.RepositoryProvider;

import app.discover.RatingView;
import app.discover.DiscoverAdapter;
import app.discover.DiscoverRowView;

import java.util.List;
import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.prefs.AppPreferences;

public final class TaskRunnable implements Runnable {
    // Selects the action performed when this runnable runs.
    public final int type;
    public final Object target;
    /**
     * Its expected class depends on type: a List, a DiscoverRowView that is also a RatingView, an
     * IValueCallback, or a TaskCompletionSource.
     */
    public final Object argument;

    public TaskRunnable(final Object target, final Object argument, final int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            bo.app.e_2.a((bo.app.e_2) this.target, (List) this.argument);
            return;
        }
        if (i == 1) {
            DiscoverAdapter discoverAdapter = (DiscoverAdapter) this.target;
            DiscoverRowView discoverItem = (DiscoverRowView) this.argument;
            Objects.requireNonNull(discoverAdapter);
            DiscoverRow bucket = ((RatingView) discoverItem).getItem();
            String userId = RepositoryProvider.instance.user().getUserId();
            SharedPreferences sharedPreferences = AppPreferences.userPrefs;
            // The dismissal is keyed per user, so user 42 writes 42_orderratingdismissed and
            // another user on the device is unaffected. It is saved before the row is looked up,
            // so it persists even when the row is already gone.
            sharedPreferences.edit().putBoolean(userId + "_orderratingdismissed", true).apply();
            int indexOfItemClass = discoverAdapter.indexOfItemClass(bucket);
            // indexOfItemClass returns -1 when no matching row is present, and then the removal,
            // the adapter notification and the lastFetchTime reset are all skipped. Removing and
            // notifying with the same index keeps the adapter in step with items.
            if (indexOfItemClass != -1) {
                discoverAdapter.items.remove(indexOfItemClass);
                discoverAdapter.notifyItemRemoved(indexOfItemClass);
                Analytics.lastFetchTime = 0L;
            }
        } else if (i != 2) {
            // Reached by type 3 and by any other value outside 0 to 2.
            FirebaseMessaging.d((FirebaseMessaging) this.target, (TaskCompletionSource<Object>) this.argument);
        } else {
            Appboy.M((Appboy) this.target, (IValueCallback) this.argument);
        }
    }
}

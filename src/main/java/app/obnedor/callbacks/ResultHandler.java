/*
 * Holds a target, an extra value and a kind, and dispatches callbacks with both values. accept
 * either pads a fragment's container from margins (kind 2) or reports a hidden-store unlock
 * outcome to a Boolean consumer. onSuccess either forwards to l1_2.b (kind 0) or starts an update
 * flow through the target's updateManager, falling back to launching the stored intent. d ignores
 * kind. As with the other dispatchers, target and extra must match the types each branch casts
 * them to.
 */
package app.obnedor.callbacks;

import ai.k_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.view.ViewGroup;

import kotlin.text.StringsKt;

import bo.app.l1_2;

import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel;
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse;

import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

import databinding.MoreStuffBinding;

import app.menu.MoreStuffFragment;
import app.base.ActivityHost;
import analytics.Analytics;

/**
 * Dispatches a callback to the captured target and extra value; {@code kind} selects which behaviour runs.
 */
public final class ResultHandler implements
    com.google.android.gms.tasks.OnSuccessListener<Object>,
    com.google.android.play.core.tasks.OnSuccessListener<Object>,
    Consumer,
    je.a {

    /**
     * Any value other than 2 in accept, or other than 0 in onSuccess, reaches the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Its type depends on the branch: a MainActivity, a Consumer of Boolean, a List or an Intent.
     */
    public final Object extra;

    public ResultHandler(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            // MoreStuffFragment
            // Pad the container below the top margin and above the bottom navigation
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.extra, "$it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "margins");
                // The binding is read and checked twice; left and right padding keep their current
                // values, and the top padding comes from margins.top.
                MoreStuffBinding binding = ((MoreStuffFragment) this.target).binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup container = binding.container;
                int paddingLeft = container.getPaddingLeft();
                int top = ((ActivityHost.Margins) obj).top;
                MoreStuffBinding binding2 = ((MoreStuffFragment) this.target).binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingRight = binding2.container.getPaddingRight();
                int bottom = ((ActivityHost.Margins) obj).bottom;
                // Bottom padding is the bottom nav view height plus margins.bottom; for example,
                // 56 and 24 give 80.
                container.setPadding(
                    paddingLeft,
                    top,
                    paddingRight,
                    ((MainActivity) this.extra).getViewModel().getBottomNavViewHeight() + bottom);
                return;

            // UnlockHiddenStoreViewModel
            // Report whether the unlock succeeded to the callback
            default:
                UnlockHiddenStoreResponse response =
                    (UnlockHiddenStoreResponse) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "this$0");
                // Success is a case-insensitive match against OK or ALREADY_UNLOCKED, so "ok"
                // counts, while any other state, or a null one, gives false.
                String state = response.component1();
                Objects.requireNonNull(((UnlockHiddenStoreViewModel) this.target).analytics);
                // Analytics.lastRefresh is reset to 0 whatever the outcome; the requireNonNull
                // before it only checks the view model's analytics field.
                Analytics.lastRefresh = 0L;
                kotlin.jvm.internal.Intrinsics.checkNotNull(this.extra);
                ((androidx.core.util.Consumer) this.extra).accept(
                    StringsKt.equals(state, "OK", true)
                        || StringsKt.equals(state, "ALREADY_UNLOCKED", true));
                return;
        }
    }

    @Override
    public Object d(je.g_2 task) {
        // When the check passes, k_2.a builds a new task from the context and intent and continues
        // it with SharedCallbacks.bindContinuation, and Runnable::run runs that continuation on
        // the completing thread.
        Context context = (Context) this.target;
        Intent intent = (Intent) this.extra;
        // The task result is unboxed, so it must be a non-null Integer whenever PlatformVersion.isAtLeastO() is
        // true. Unless the result is 402, the task itself is returned unchanged.
        return (com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) task.k()).intValue() == 402) ? k_2.a(context, intent).g(Runnable::run, SharedCallbacks.bindContinuation) : task;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // Passes the target as a Context, the extra as a List and the result to l1_2.b.
                l1_2.b(
                        (Context) this.target,
                        (List) this.extra,
                        (Void) obj);
                return;

            // Start the update flow when an update is available
            // Else, start the given intent
            default:
                ActivityHost it = (ActivityHost) this.target;
                Intent intent = (Intent) this.extra;
                rf.a appUpdateResult = (rf.a) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                        it, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                        intent, "$intent");
                // The update flow is tried only when field a equals 2 and rf.c_2.c(1) gives a
                // non-null value; in every other case the intent is started directly.
                if (appUpdateResult.a == 2 && appUpdateResult.a(rf.c_2.c(1)) != null) {
                    try {
                        rf.b_2 updateManager = it.updateManager;
                        if (updateManager == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updateManager");
                            throw null;
                        }
                        // Called with the info, 1, the activity and 1268; once this returns, the
                        // method ends without starting the intent.
                        updateManager.d(
                                appUpdateResult,
                                1,
                                it,
                                1268);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        // Continue with the intent below
                    }
                }
                // Reached when no update flow started, including when sending its intent failed;
                // the activity then finishes, so it does not stay behind the new screen.
                it.startActivity(intent);
                it.finish();
                return;
        }
    }
}

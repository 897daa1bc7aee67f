package app.main;

import android.app.Activity;
import android.content.Context;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel;
import com.appboy.Appboy;

import java.util.Map;
import java.util.Objects;

import retrofit2.HttpException;

import app.menu.BaseFragment;
import app.util.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import app.event.Event;
import app.events.EventHandler;

/**
 * Runnable whose action is selected by the opcode.
 */
public final class SwitchRunnable implements Runnable {

    /**
     * The opcode picks the branch in run(). Target and payload must have the types that branch
     * casts them to, or run() throws ClassCastException.
     */
    public final int opcode;

    public final Object target, payload;

    public SwitchRunnable(Object target, Object payload, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Any opcode outside 0–4 falls to the default branch. That branch expects a Map.Entry
        // whose key is an EventHandler.
        switch (opcode) {
            case 0:
                MainNavigatorImpl mainNavigator = (MainNavigatorImpl) target;
                BaseFragment newFragment = (BaseFragment) payload;
                Intrinsics.checkNotNullParameter(mainNavigator, "this$0");
                Intrinsics.checkNotNullParameter(newFragment, "$newFragment");
                MainView mainView = mainNavigator.view;
                // A null view throws instead of showing the fragment. The exception names the
                // property "presenter".
                if (mainView != null) {
                    mainView.showFragment(newFragment);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // The view is read again after displayFragment, so the fragment gets whatever view
                // is set at that point.
                MainView mainView2 = mainNavigator.view;
                if (mainView2 != null) {
                    newFragment.mainView = mainView2;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 1:
                OrderActivity orderActivity = (OrderActivity) target;
                TranslateAnimation animation = (TranslateAnimation) payload;
                Intrinsics.checkNotNullParameter(orderActivity, "this$0");
                Intrinsics.checkNotNullParameter(animation, "$animation");
                ((CoordinatorLayout) orderActivity.findViewCompat(R.id.orderBottomSheet)).startAnimation(animation);
                // The height is read after the animation starts. A TranslateAnimation moves only
                // the drawing, so this is still the laid-out height.
                orderActivity.bottomSheetHeight = ((CoordinatorLayout) orderActivity.findViewCompat(R.id.orderBottomSheet)).getHeight();
                return;
            case 2:
                EditDataActivity activity = (EditDataActivity) target;
                String oldName = (String) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(oldName, "$oldName");

                EditDataViewModel viewModel = activity.getViewModel();
                // This throws NullPointerException if the activity returns no view model.
                Objects.requireNonNull(viewModel);

                // Puts the previous name back on the stored profile.
                viewModel.profileRepository.getProfile().setName(oldName);
                return;
            case 3:
                Context context = (Context) target;
                Throwable throwable = (Throwable) payload;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(throwable, "$throwable");
                // Being offline takes priority: with no connection, the HTTP status is never
                // looked at.
                if (DeviceInfo.isNetworkAvailable(context)) {
                    if (throwable instanceof HttpException) {
                        // A 401 goes to the unauthorized handler and is neither toasted nor
                        // reported. Every other failure shows the busy message and is reported.
                        if (((HttpException) throwable).code() == 401) {
                            DeviceInfo.handleUnauthorized(context);
                        } else {
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context, R.string.generic_error_servers_are_busy, 0).show();
                            DeviceInfo.logError(throwable);
                        }
                    } else {
                        Toast.makeText(context, R.string.generic_error_servers_are_busy, 0).show();
                        DeviceInfo.logError(throwable);
                    }
                } else {
                    Toast.makeText(context, R.string.generic_error_unable_to_connect_to_internet_please_try_again_later, 0).show();
                }
                return;
            case 4:
                Appboy.I((Appboy) target, (Activity) payload);
                return;
            default:
                Map.Entry entry = (Map.Entry) target;
                Event event = (Event) payload;
                ((EventHandler) entry.getKey()).handle(event);
        }
    }
}

/*
 * Implements several listener interfaces in one class and routes each call to behaviour tied to
 * the captured target. The accept method switches on kind. Most of its cases read an
 * ActivityHost.Margins value and apply status bar or navigation bar heights as margins or padding
 * to a screen's views. Case 9 turns an AddVoucherResponse state into navigation or an error
 * message, and the default case saves a looked-up location name. Of the other interface methods
 * only d reads kind: it either completes a TaskCompletionSource from a finished task or extracts a
 * registration string from a Bundle result. Target and kind are fixed at construction, so a caller
 * must pair each kind with a target of the matching type or the casts throw ClassCastException.
 */
package app.obnedor.callbacks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bo.app.l1_2;
import bo.app.t1_2;

import com.app.tgtg.R;
import com.app.tgtg.activities.optin.OptInActivity;
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity;
import com.app.tgtg.activities.storeview.StoreViewActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse;
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse;
import com.app.tgtg.model.remote.voucher.response.VoucherDetails;
import app.util.Helpers;

import app.analytics.ExternalLinks;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.functions.Consumer;

import app.customview.SnackbarBuilder;

import databinding.OptInTemplateBinding;
import databinding.LandingBinding;

import app.prefs.AppPreferences;
import app.database.RepositoryProvider;
import data.LocationProvider;
import storage.PrefsWriter;
import main.UpdateHost;
import app.util.DeviceInfo;
import app.menu.MyStoreWebFragment;
import landing.LandingFragment;
import app.base.ActivityHost;
import events.EventLogger;

/**
 * Dispatches a callback to the captured target; {@code kind} selects which behaviour runs.
 */
public final class DispatchingCallback implements
        com.google.android.gms.tasks.OnFailureListener,
        Consumer,
        com.google.android.play.core.tasks.OnSuccessListener<Object>,
        wm.c_2.f_2,
        w5.e_2.a,
        pc.a.a_2,
        uh.a.a_2,
        je.a {

    /**
     * Selects the branch in accept and d; any value not matched by a case falls to the default
     * branch, so an unlisted kind in accept is handled as a location lookup.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a target that does not fit its kind fails at call
     * time rather than at construction.
     */
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Every branch returns as soon as its work is done, and each one casts obj to the payload
        // type it expects.
        switch (kind) {
            // LandingFragment
            // Bottom inset for the "have account" button
            case 1:
                // The Kotlin-style checks throw with the given name when the target is null; the
                // check after the binding read throws if the fragment's binding is already
                // cleared.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                        this.target,
                        "this$0");
                LandingBinding binding = ((LandingFragment) this.target).binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                AppCompatButton button = binding.btnHaveAccount;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        button,
                        "binding.btnHaveAccount");
                // Only the navigation bar height is applied, as a bottom margin; the status bar
                // height is not used in this case.
                DeviceInfo.applyBottomMargin(
                        button,
                        ((ActivityHost.Margins) obj).navigationBarHeight);
                return;
            // MyStoreWebFragment
            // Bottom inset for the bottom view
            case 3:
                // This case has no null checks, so a missing binding shows up as a plain
                // NullPointerException rather than a named Kotlin exception.
                DeviceInfo.applyBottomMargin(
                    ((MyStoreWebFragment) this.target).binding.bottomView,
                    ((ActivityHost.Margins) obj).navigationBarHeight);
                return;
            // OptInActivity
            // Top inset for the close button and graphics, bottom inset for the negative button
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "this$0");
                // Each view is fetched by id from the activity's cached lookup and checked before
                // use, so a missing id throws before any margin is changed.
                ImageView imageView = (ImageView) ((OptInActivity) this.target).findCachedView(com.app.tgtg.R.id.btnClose);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "btnClose");
                // The close button and the graphics get the status bar height on top, while the
                // negative button further down gets the navigation bar height at the bottom.
                DeviceInfo.applyTopMargin(imageView, ((ActivityHost.Margins) obj).statusBarHeight);
                ConstraintLayout graphics = (ConstraintLayout) ((OptInActivity) this.target).findCachedView(com.app.tgtg.R.id.graphics);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(graphics, "graphics");
                DeviceInfo.applyTopMargin(graphics, ((ActivityHost.Margins) obj).statusBarHeight);
                Button btnNegative = (Button) ((OptInActivity) this.target).findCachedView(com.app.tgtg.R.id.btnNegative);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnNegative, "btnNegative");
                DeviceInfo.applyBottomMargin(btnNegative, ((ActivityHost.Margins) obj).navigationBarHeight);
                return;
            // PhoneExplanationActivity
            // Bottom inset for the negative button
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "margins");
                OptInTemplateBinding binding2 = ((PhoneExplanationActivity) this.target).binding;
                // An unassigned binding makes the next call throw an uninitialized-property
                // exception; the throw null after it is never reached, because that call always
                // throws.
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button btnNegative2 = binding2.negativeButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnNegative2, "binding.btnNegative");
                DeviceInfo.applyBottomMargin(btnNegative2, ((ActivityHost.Margins) obj).navigationBarHeight);
                return;
            // StoreViewActivity
            // Top padding for the back button container and the toolbar
            // Bottom padding for the item list
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "this$0");
                LinearLayout ibBackContainer = (LinearLayout) ((StoreViewActivity) this.target).findCachedView(com.app.tgtg.R.id.ibBackContainer);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ibBackContainer, "ibBackContainer");
                // Only the top value comes from the margins; the zeros and the trailing 13 (and 7
                // for the list below) are passed to Helpers.setPadding unchanged, and their effect
                // is decided there.
                Helpers.setPadding(ibBackContainer,
                    0,
                    ((ActivityHost.Margins) obj).statusBarHeight,
                    0,
                    0, 13);
                ConstraintLayout storeViewToolbar = (ConstraintLayout) ((StoreViewActivity) this.target).findCachedView(com.app.tgtg.R.id.storeViewToolbar);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(storeViewToolbar, "storeViewToolbar");
                Helpers.setPadding(storeViewToolbar, 0, ((ActivityHost.Margins) obj).statusBarHeight, 0, 0, 13);
                RecyclerView rvItemList = (RecyclerView) ((StoreViewActivity) this.target).findCachedView(com.app.tgtg.R.id.rvItemList);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rvItemList, "rvItemList");
                // The list gets bottom padding equal to the navigation bar height, so its content
                // can end above the bar.
                Helpers.setPadding(rvItemList, 0, 0, 0, ((ActivityHost.Margins) obj).navigationBarHeight, 7);
                return;
            // AddVoucherActivity
            // Handle response
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "this$0");
                // A null response or a null state ends this case with no UI change; states not
                // listed below also reach default and do nothing.
                if ((obj == null ? null : ((AddVoucherResponse) obj).getState()) != null) {
                    switch (((AddVoucherResponse) obj).getState()) {
                        case OK:
                            // An OK state is not enough on its own: without voucher details the
                            // generic servers-busy error is shown instead of the voucher screen.
                            if (((AddVoucherResponse) obj).getVoucherDetails() != null) {
                                DeviceInfo.hideKeyboard(((AddVoucherActivity) this.target).getCurrentFocus());
                                // Reset tooltip boolean
                                String userId = RepositoryProvider.instance.user().getUserId();
                                // The key is the user id followed by _voucherToolTipHasBeenSeen,
                                // so each user has their own flag; for example, id 42 gives the
                                // key 42_voucherToolTipHasBeenSeen.
                                SharedPreferences usersettings = AppPreferences.userPrefs;
                                if (usersettings == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                                    throw null;
                                }
                                // apply writes in the background, so the flag may reach storage
                                // after the voucher screen has opened.
                                usersettings.edit().putBoolean(kotlin.jvm.internal.Intrinsics.stringPlus(userId, "_voucherToolTipHasBeenSeen"), false).apply();

                                VoucherDetails voucherDetails = ((AddVoucherResponse) obj).getVoucherDetails();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(voucherDetails);
                                // Opens the voucher screen with the flags false and true; finish
                                // then closes this activity, so going back does not return to the
                                // add form.
                                app.analytics.VoucherScreenKt.showVoucherScreen(
                                    (AddVoucherActivity) this.target,
                                    voucherDetails,
                                    false,
                                    true);

                                ((AddVoucherActivity) this.target).finish();
                            } else {
                                ((AddVoucherActivity) this.target).showError(com.app.tgtg.R.string.generic_error_servers_are_busy);
                            }
                            break;
                        // Both out-of-stock states show the same message.
                        case NO_SEATS_LEFT:
                        case NO_ITEMS_LEFT_IN_CAMPAIGN:
                            ((AddVoucherActivity) this.target).showError(com.app.tgtg.R.string.voucher_add_error_no_seats_voucher);
                            break;
                        case EXPIRED:
                            ((AddVoucherActivity) this.target).showError(com.app.tgtg.R.string.voucher_add_error_expired_voucher);
                            break;
                        case NOT_VALID:
                            ((AddVoucherActivity) this.target).showError(com.app.tgtg.R.string.voucher_add_error_invalid_voucher);
                            break;
                        case USER_NOT_ELIGIBLE:
                            ((AddVoucherActivity) this.target).showError(com.app.tgtg.R.string.voucher_add_error_user_not_eligible);
                            break;
                        default:
                            break;
                    }
                }
                return;
            // SnackbarBuilder
            // Offset from the bottom of the screen
            case 10:
                // Uses the margins' bottom value rather than navigationBarHeight and sets it
                // before showDelayed, so the snackbar already has its offset when it appears.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "margins");
                ((SnackbarBuilder) this.target).setBottomMargin(((ActivityHost.Margins) obj).bottom);
                ((SnackbarBuilder) this.target).showDelayed();
                return;
            // Store the looked-up location name in the user's settings
            default:
                // Any kind not matched above lands here; obj is cast before the target's null
                // check, so a wrong payload type fails first.
                ReverseLookupResponse lookupResponse = (ReverseLookupResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                        this.target,
                        "this$0");
                // The first property of the response is kept on the LocationProvider and also
                // written to the user's preferences below.
                String yourLocation = lookupResponse.component1();
                ((LocationProvider) this.target).yourLocation = yourLocation;
                String locationUserId = RepositoryProvider.instance.user().getUserId();
                SharedPreferences locationSettings = AppPreferences.userPrefs;
                if (locationSettings == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                    throw null;
                }
                // Stored under the user id with the _yourlocation suffix, so each user keeps their
                // own value.
                PrefsWriter.putUserString(
                    locationUserId,
                    "_yourlocation",
                    locationSettings.edit(),
                    yourLocation);
                return;
        }
    }

    @Override
    public Object b() {
        // Ignores kind: each TransportContext from the target's b.A() is passed to its c.a
        // together with 1, and null is returned.
        nc.l_2 response = (nc.l_2) this.target;

        for (com.google.android.datatransport.runtime.TransportContext entry : response.b.A()) {
            response.c.a(entry, 1);
        }
        return null;
    }

    @Override
    public void c(uh.b_2 provider) {
        // Runs when the connector provider is ready; wiring happens only if one of the two
        // listener registrations below succeeds.
        Objects.requireNonNull((xg.a) this.target);
        ExternalLinks.crashlyticsLog.d("AnalyticsConnector now available.");
        ug.a connector = (ug.a) provider.get();
        EventLogger logger = new EventLogger(connector, 6);
        xg.b_2 listener = new xg.b_2();
        // g returns null when registration fails; only then is the crash origin tried, and a
        // success there logs a warning that suggests an SDK update.
        ug.a.a_2 handle = connector.g("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.g("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            ExternalLinks.crashlyticsLog.d("Registered Firebase Analytics listener.");
            zg.d_2 receiver = new zg.d_2();
            zg.c_2 eventLogger = new zg.c_2(logger, 500, TimeUnit.MILLISECONDS);
            xg.a deferred = (xg.a) this.target;
            // Draining the target's queued d entries into the receiver and storing both new
            // objects happen under one lock on the target, so other code that locks on it sees
            // either the old state or the complete new one.
            synchronized (deferred) {
                Iterator it = deferred.d.iterator();
                while (it.hasNext()) {
                    receiver.a((ah.a) it.next());
                }
                listener.b = receiver;
                listener.a = eventLogger;
                deferred.c = receiver;
                deferred.b = eventLogger;
            }
            return;
        }
        // Reached only when both registrations returned null.
        ExternalLinks.crashlyticsLog.w("Could not register Firebase Analytics listener; a listener is already registered.");
    }

    @Override
    public Object d(je.g_2 task) {
        // Every throwable, checked ones included, leaves through sneakyThrow, so callers get the
        // original exception although d declares none.
        try {
            Object obj = this.target;
            switch (this.kind) {
                case 14:
                    TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) obj;
                    // Mirrors the task into the source: when o() is true its k() value becomes the
                    // result, otherwise j() must be non-null or requireNonNull throws.
                    if (task.o()) {
                        source.setResult(task.k());
                    } else {
                        Exception exception = task.j();
                        Objects.requireNonNull(exception);
                        source.setException(exception);
                    }
                    return null;
                default:
                    // The bundle read through l may throw IOException; registration_id is
                    // preferred over unregistered, and the first non-null value is returned.
                    Objects.requireNonNull((ai.q_2) obj);
                    Bundle bundle = (Bundle) task.l(IOException.class);
                    if (bundle != null) {
                        String string = bundle.getString("registration_id");
                        if (string != null || (string = bundle.getString("unregistered")) != null) {
                            return string;
                        }
                        // With neither key set, the error value picks the exception: RST becomes
                        // INSTANCE_ID_RESET, and any other non-null text becomes the message, so
                        // an error of abc throws IOException("abc").
                        String string2 = bundle.getString("error");
                        if ("RST".equals(string2)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (string2 != null) {
                            throw new IOException(string2);
                        } else {
                            // A bundle with no recognised key is logged with a stack trace and
                            // reported as SERVICE_NOT_AVAILABLE, the same as a null bundle.
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    } else {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only ends the method and never
            // runs.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onSuccess(Object result) {
        UpdateHost host = (UpdateHost) this.target;
        rf.a updateInfo = (rf.a) result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        // Only a b value of 11 notifies the host; any other value is ignored.
        if (updateInfo.b == 11) {
            host.onUpdateDownloaded();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Passes the target, cast to t1_2, and the failure to l1_2.a; kind is not read here.
        l1_2.a(
                (t1_2) this.target,
                exception);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is, with
        // no wrapping.
        throw (T) thrown;
    }
}

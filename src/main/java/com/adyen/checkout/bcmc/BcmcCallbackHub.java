/*
 * Bundles several unrelated callbacks into one class. Each instance carries a target object and a
 * kind code, and every callback method casts target to the one type it needs, so an instance only
 * works for callbacks that match the object it was built with. accept and onTextChanged branch on
 * kind, while onAvailable and onFailure ignore it. Insets delivered through accept become margins
 * or padding on screen views, a supplied native component is stored in a proxy, a resolvable
 * failure starts its resolution flow, and text edits are forwarded to BcmcView.
 */
package com.adyen.checkout.bcmc;

import android.app.Activity;
import android.content.IntentSender;
import android.text.Editable;
import android.util.Log;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.util.Consumer;
import app.crash.NativeComponent;
import app.crash.NativeComponentProxy;
import app.inject.ComponentSupplier;
import app.inject.LazyComponent;
import app.insets.SystemInsets;
import app.listeners.ErrorListener;
import app.tasks.TaskCallbacks;
import app.util.DeviceInfo;

import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;
import com.app.tgtg.activities.access.EmailAccessActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BucketBrowserActivity;
import com.app.tgtg.customview.RecommendationEmptyCard;
import com.huawei.hms.common.ResolvableApiException;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BcmcCallbackHub implements AdyenTextInputEditText.Listener, Consumer, TaskCallbacks.ResultListener, ErrorListener, LazyComponent.Callback {
    /**
     * Selects the branch in accept and onTextChanged; any value not matched by a case falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public BcmcCallbackHub(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Kind 1 expects an EmailAccessActivity target and every other kind expects a
        // BucketBrowserActivity; value must be SystemInsets.Margins in both cases.
        switch (this.kind) {
            case 1:
                EmailAccessActivity emailAccessActivity = (EmailAccessActivity) this.target;
                SystemInsets.Margins margins = (SystemInsets.Margins) value;
                Intrinsics.checkNotNullParameter(emailAccessActivity, "this$0");
                Intrinsics.checkNotNullParameter(margins, "margins");
                ConstraintLayout constraintLayout = (ConstraintLayout) emailAccessActivity.findViewById(com.app.tgtg.R.id.header);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "header");
                // The header takes the inset's top value and the scroll content takes its bottom
                // value, so the two ends of the screen are moved in separately.
                DeviceInfo.applyTopMargin(constraintLayout, margins.topMargin);
                ScrollView scrollView = (ScrollView) emailAccessActivity.findViewById(com.app.tgtg.R.id.content);
                Intrinsics.checkNotNullExpressionValue(scrollView, "content");
                DeviceInfo.applyBottomMargin(scrollView, margins.bottomMargin);
                return;
            default:
                BucketBrowserActivity bucketBrowserActivity = (BucketBrowserActivity) this.target;
                SystemInsets.Margins bucketMargins = (SystemInsets.Margins) value;
                Intrinsics.checkNotNullParameter(bucketBrowserActivity, "this$0");
                Intrinsics.checkNotNullParameter(bucketMargins, "margins");
                // Top padding is dpToPx(48) plus the inset top. Bottom padding is replaced by the
                // inset bottom rather than added to, and left and right keep their current values.
                // For example, if dpToPx(48) gives 96 and top is 50, the card's top padding
                // becomes 146.
                int top = bucketMargins.top;
                ((RecommendationEmptyCard) bucketBrowserActivity.findCachedView(com.app.tgtg.R.id.recommendationEmptyCard)).setPadding(((RecommendationEmptyCard) bucketBrowserActivity.findCachedView(com.app.tgtg.R.id.recommendationEmptyCard)).getPaddingLeft(), DeviceInfo.dpToPx(48) + top, ((RecommendationEmptyCard) bucketBrowserActivity.findCachedView(com.app.tgtg.R.id.recommendationEmptyCard)).getPaddingRight(), bucketMargins.bottom);
                return;
        }
    }

    @Override
    public void onAvailable(ComponentSupplier supplier) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        // Throws NullPointerException for a null target before anything is logged or stored.
        Objects.requireNonNull(proxy);
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // supplier.get() is called here, and its result, cast to NativeComponent, replaces
        // whatever the proxy's availableComponent holder held before.
        proxy.availableComponent.set((NativeComponent) supplier.get());
    }

    @Override
    public void onFailure(Exception exc) {
        Activity activity = (Activity) this.target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Failures that are not resolvable are dropped with no feedback, and a SendIntentException
        // while starting the resolution is also swallowed. The request code 222 is what the
        // activity will receive with the resolution's result.
        if (exc instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exc).startResolutionForResult(activity, 222);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    @Override
    public void onTextChanged(Editable editable) {
        // Both branches make the same call, so kind has no effect here; target must be a BcmcView
        // either way.
        switch (this.kind) {
            case 0:
                BcmcView.d((BcmcView) this.target, editable);
                return;
            default:
                BcmcView.d((BcmcView) this.target, editable);
                return;
        }
    }
}

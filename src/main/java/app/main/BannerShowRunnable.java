/*
 * Makes the alert banner visible and refreshes its content when either flag is set. It then runs
 * the same 400 ms linear slide to translationY 0 and fade to alpha 1 as BannerAnimRunnable's
 * opcode 0, including the popup box, triangle and background while the current user's voucher
 * tooltip flag is false. Unlike that runnable, it neither hides the bottom views nor shows the
 * popup views. It finishes by passing the flag to PrefsUtils.putBoolean.
 */
package app.main;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.database.RepositoryProvider;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;
import com.app.tgtg.customview.BottomFadingScrollView;

import kotlin.collections.CollectionsKt;
import app.prefs.AppPreferences;
import app.storage.PrefsUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class BannerShowRunnable implements Runnable {
    public final AlertBannerHost thiz;

    public final boolean refreshText;

    /**
     * refreshBanner runs when either flag is true, and the flags make no other difference in this
     * class. For example, refreshText false with overrideAnim true still refreshes.
     */
    public final boolean overrideAnim;

    public BannerShowRunnable(AlertBannerHost thiz, boolean refreshText, boolean overrideAnim) {
        this.thiz = thiz;
        this.refreshText = refreshText;
        this.overrideAnim = overrideAnim;
    }

    @Override
    public final void run() {
        AlertBannerHost this$0 = thiz;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((AlertBanner) this$0.findBannerView(R.id.alertBanner)).setVisibility(View.VISIBLE);
        // The banner is set VISIBLE before the animations, so the slide and fade run on a view
        // that is shown.
        if (refreshText || overrideAnim) {
            this$0.refreshBanner();
        }
        ((AlertBanner) this$0.findBannerView(R.id.alertBanner)).clearAnimation();
        View[] elements = new View[1];
        AlertBanner alertBanner = (AlertBanner) this$0.findBannerView(R.id.alertBanner);
        Intrinsics.checkNotNullExpressionValue(alertBanner, "alertBanner");
        elements[0] = alertBanner;
        // The banner always slides. The popup box and triangle join it only while the key built
        // from the user id and "_voucherToolTipHasBeenSeen" reads false.
        ArrayList<View> viewAnimItems = CollectionsKt.arrayListOf(elements);
        String userId = RepositoryProvider.instance.currentUserId();
        SharedPreferences sharedPreferences = AppPreferences.userPrefs;
        // Each read of userPrefs throws an UninitializedPropertyAccessException naming
        // usersettings if the preferences were never set.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
            throw null;
        } else if (!sharedPreferences.getBoolean(Intrinsics.stringPlus(userId, "_voucherToolTipHasBeenSeen"), false)) {
            viewAnimItems.add((BottomFadingScrollView) this$0.findBannerView(R.id.svPopupBox));
            viewAnimItems.add((ImageView) this$0.findBannerView(R.id.ivTriangle));
        }
        Iterator<View> it = viewAnimItems.iterator();
        while (it.hasNext()) {
            it.next().animate().translationY(0.0f).setInterpolator(new LinearInterpolator()).setDuration(400L).start();
        }
        View[] elements2 = new View[1];
        AlertBanner alertBanner2 = (AlertBanner) this$0.findBannerView(R.id.alertBanner);
        Intrinsics.checkNotNullExpressionValue(alertBanner2, "alertBanner");
        elements2[0] = alertBanner2;
        // The fade list holds the banner, plus the popup background while the tooltip is unseen.
        ArrayList fadeAnimItems = CollectionsKt.arrayListOf(elements2);
        String userId2 = RepositoryProvider.instance.currentUserId();
        SharedPreferences sharedPreferences2 = AppPreferences.userPrefs;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
            throw null;
        } else if (!sharedPreferences2.getBoolean(Intrinsics.stringPlus(userId2, "_voucherToolTipHasBeenSeen"), false)) {
            fadeAnimItems.add((ConstraintLayout) this$0.findBannerView(R.id.clPopupBackground));
        }
        Iterator it2 = fadeAnimItems.iterator();
        // All fades start at once and reach alpha 1 over 400 ms at constant speed, matching the
        // slide.
        while (it2.hasNext()) {
            ((View) it2.next()).animate().alpha(1.0f).setInterpolator(new LinearInterpolator()).setDuration(400L).start();
        }
        String userId3 = RepositoryProvider.instance.currentUserId();
        SharedPreferences sharedPreferences3 = AppPreferences.userPrefs;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
            throw null;
        } else {
            // Passes the user id, the suffix, a new editor and true to PrefsUtils.putBoolean. The
            // reads above happen before this call, so this run still includes the popup views if
            // the flag was false.
            PrefsUtils.putBoolean(userId3, "_voucherToolTipHasBeenSeen", sharedPreferences3.edit(), true);
        }
    }
}

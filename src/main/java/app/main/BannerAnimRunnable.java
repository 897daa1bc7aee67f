/*
 * Runs one of two banner actions on an AlertBannerHost. Opcode 0 slides the alert banner back to
 * translationY 0 and fades it in, and it adds the popup box, triangle and popup background to
 * those animations when the current user has not yet seen the voucher tooltip. It then hides the
 * bottom text, both icons and the bottom title, and shows the popup views in the unseen case.
 * Last, it stores the seen flag in AppPreferences.userPrefs. Any other opcode only calls
 * updateBannerState(false).
 */
package app.main;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.database.RepositoryProvider;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;
import com.app.tgtg.customview.BottomFadingScrollView;

import kotlin.collections.CollectionsKt;
import app.prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class BannerAnimRunnable implements Runnable {
    /**
     * 0 runs the full slide, fade and tooltip sequence; every other value takes the default
     * branch.
     */
    public final int opcode;

    public final AlertBannerHost owner;

    public BannerAnimRunnable(AlertBannerHost owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                AlertBannerHost this$0 = owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((AlertBanner) this$0.findBannerView(R.id.alertBanner)).clearAnimation();
                View[] elements = new View[1];
                AlertBanner alertBanner = (AlertBanner) this$0.findBannerView(R.id.alertBanner);
                Intrinsics.checkNotNullExpressionValue(alertBanner, "alertBanner");
                elements[0] = alertBanner;
                // The banner is always in the slide list. The list grows only while the tooltip
                // flag is false.
                ArrayList<View> viewAnimItems = CollectionsKt.arrayListOf(elements);
                // The preference key is the user id followed by the suffix, so user 42 reads
                // "42_voucherToolTipHasBeenSeen". Because stringPlus concatenates, a null id gives
                // the key "null_voucherToolTipHasBeenSeen".
                String userId = RepositoryProvider.instance.currentUserId();
                SharedPreferences sharedPreferences = AppPreferences.userPrefs;
                // userPrefs must be initialised before this runs. If it is null, an
                // UninitializedPropertyAccessException naming usersettings is thrown, and the
                // throw null after it is never reached.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                    throw null;
                } else if (!sharedPreferences.getBoolean(Intrinsics.stringPlus(userId, "_voucherToolTipHasBeenSeen"), false)) {
                    // Unseen tooltip: the popup box and its triangle slide together with the
                    // banner.
                    viewAnimItems.add((BottomFadingScrollView) this$0.findBannerView(R.id.svPopupBox));
                    viewAnimItems.add((ImageView) this$0.findBannerView(R.id.ivTriangle));
                }
                Iterator<View> it = viewAnimItems.iterator();
                while (it.hasNext()) {
                    // Each view moves from its current offset to 0 over 400 ms at constant speed.
                    // All animations start together, not one after another.
                    it.next().animate().translationY(0.0f).setInterpolator(new LinearInterpolator()).setDuration(400L).start();
                }
                View[] elements2 = new View[1];
                AlertBanner alertBanner2 = (AlertBanner) this$0.findBannerView(R.id.alertBanner);
                Intrinsics.checkNotNullExpressionValue(alertBanner2, "alertBanner");
                elements2[0] = alertBanner2;
                // A second list for fading: the banner always, plus the popup background only
                // while the tooltip is unseen.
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
                // Every listed view fades to full opacity over the same 400 ms, in step with the
                // slide.
                while (it2.hasNext()) {
                    ((View) it2.next()).animate().alpha(1.0f).setInterpolator(new LinearInterpolator()).setDuration(400L).start();
                }
                ((TextView) this$0.findBannerView(R.id.tvBottomText)).setVisibility(View.GONE);
                ((ImageView) this$0.findBannerView(R.id.ivBottomIcon)).setVisibility(View.GONE);
                ((ImageView) this$0.findBannerView(R.id.ivTopIcon)).setVisibility(View.GONE);
                ((TextView) this$0.findBannerView(R.id.tvBottomTitle)).setVisibility(View.GONE);
                // Shows the tooltip views and centres the top text.
                String userId3 = RepositoryProvider.instance.currentUserId();
                SharedPreferences sharedPreferences3 = AppPreferences.userPrefs;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                    throw null;
                } else if (!sharedPreferences3.getBoolean(Intrinsics.stringPlus(userId3, "_voucherToolTipHasBeenSeen"), false)) {
                    ((TextView) this$0.findBannerView(R.id.tvTopText)).setGravity(Gravity.CENTER);
                    ((ConstraintLayout) this$0.findBannerView(R.id.clPopupBackground)).setVisibility(View.VISIBLE);
                    ((BottomFadingScrollView) this$0.findBannerView(R.id.svPopupBox)).setVisibility(View.VISIBLE);
                    ((ImageView) this$0.findBannerView(R.id.ivTriangle)).setVisibility(View.VISIBLE);
                    ((BottomFadingScrollView) this$0.findBannerView(R.id.svPopupBox)).setAlpha(1.0f);
                }
                // The flag is written only after the three reads above. The run that first shows
                // the tooltip therefore still treats it as unseen, and runs after it skip the
                // popup views. apply saves the value asynchronously.
                String userId4 = RepositoryProvider.instance.currentUserId();
                SharedPreferences sharedPreferences4 = AppPreferences.userPrefs;
                if (sharedPreferences4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                    throw null;
                } else {
                    sharedPreferences4.edit().putBoolean(Intrinsics.stringPlus(userId4, "_voucherToolTipHasBeenSeen"), true).apply();
                    return;
                }
            default:
                // A non-zero opcode skips all animation and preference work. It null-checks the
                // owner and then calls updateBannerState with false.
                AlertBannerHost alertBannerHost = owner;
                Intrinsics.checkNotNullParameter(alertBannerHost, "this$0");
                alertBannerHost.updateBannerState(false);

        }
    }
}

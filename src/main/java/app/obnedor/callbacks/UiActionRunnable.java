/*
 * Runs one of fourteen UI actions on a single target, chosen by type. The actions include
 * refreshing views, reloading data, starting Lottie animations, flagging a checkout fragment as
 * resumed after payment, closing a refund view, and writing a string queue to SharedPreferences.
 * The target is cast in run to the class its branch expects. Type 9, the longest branch, times the
 * purchase-success screen's animations. Any type above 12 or below 0 treats the target as a queue
 * and writes it out.
 */
package app.obnedor.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.FragmentActivity;

import animation.AnimationFragment;

import app.autorefund.AutoRefundView;
import app.autorefund.RefundActions;

import databinding.PurchaseSuccessBinding;

import bo.app.j6_2;

import animation.CompositionFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;

import kotlin.collections.CollectionsKt;

import app.discover.RatingView;

import effects.DelayedAnimationRunnable;

import animation.AnimationLoadedListener;

import interpolators.SpringInterpolator;

import java.util.ArrayList;

import menu.MenuPage;

import progress.ProgressView;

import status.StatusView;

import app.tabs.BrowseHostFragment;

public final class UiActionRunnable implements Runnable {
    // Selects the action performed when this runnable runs.
    public final int type;
    public final Object target;

    public UiActionRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            j6_2.a((j6_2) this.target);
        } else if (i == 1) {
            FragmentActivity donationActivity = (DonationActivity) this.target;
            // The checkout fragment is looked up by the tag CHECKOUT, and if none is attached
            // nothing is flagged.
            EmbeddedCheckoutFragment fragment = (EmbeddedCheckoutFragment) donationActivity.getSupportFragmentManager()
                    .findFragmentByTag("CHECKOUT");
            if (fragment != null) {
                fragment.resumedFromPayment = true;
            }
        } else if (i == 2) {
            StatusView statusView = (StatusView) this.target;
            statusView.content.refresh();
        } else if (i == 3) {
            View view = (View) this.target;
            // The view is hidden and takes no layout space.
            view.setVisibility(View.GONE);
        } else if (i == 4) {
            MenuPage menuPage = (MenuPage) this.target;
            menuPage.refresh();
        } else if (i == 5) {
            BrowseHostFragment browseHostFragment = (BrowseHostFragment) this.target;
            browseHostFragment.reload();
        } else if (i == 6) {
            AnimationFragment animationFragment = (AnimationFragment) this.target;
            LottieAnimationView animationView = animationFragment.animationView;
            if (animationView != null) {
                animationView.playAnimation();
            }
        } else if (i == 7) {
            ProgressView progressView = (ProgressView) this.target;
            // Caps playback at half of the animation, so it stops midway instead of running to the
            // end.
            progressView.binding.animationView.setMaxProgress(0.5F);
            progressView.binding.animationView.playAnimation();
        } else if (i == 8) {
            PostPurchaseImpactActivity impactActivity = (PostPurchaseImpactActivity) this.target;
            LottieAnimationView animationView = impactActivity.binding.animationView;
            Context applicationContext = impactActivity.getApplicationContext();
            // The composition is cached under the asset's file name as key and loaded from assets
            // by AssetCallable, and the listener is given the target's animation view.
            CompositionFactory.cache("impact_success_animation.json",
                    new CompositionFactory.AssetCallable(applicationContext, "impact_success_animation.json"))
                    .addListener(new AnimationLoadedListener(animationView));
        } else if (i == 9) {
            PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.target;
            purchaseSuccessActivity.binding.animationView.playAnimation();
            PurchaseSuccessBinding binding = purchaseSuccessActivity.binding;
            // The title fades in over 200 ms while it scales from 60% width and 25% height to full
            // size over 800 ms.
            binding.titleView.animate().alpha(1.0F).setDuration(200L);
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so a pivot at 0.5 and 1.0 is the bottom
            // center of the title and it grows upward; fillAfter keeps the final frame.
            ScaleAnimation titleScale = new ScaleAnimation(0.6F, 1.0F, 0.25F, 1.0F, 1, 0.5F, 1, 1.0F);
            titleScale.setDuration(800L);
            titleScale.setInterpolator(new SpringInterpolator(0.15, 19.0));
            titleScale.setFillAfter(true);
            binding.titleView.startAnimation(titleScale);
            // The icon squashes vertically to 80% from 2500 ms to 2800 ms, pivoting on its bottom
            // edge.
            ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0F, 1.0F, 1.0F, 0.8F, 1, 0.5F, 1, 1.0F);
            shrinkAnimation.setDuration(300L);
            shrinkAnimation.setStartOffset(2500L);
            shrinkAnimation.setInterpolator(new LinearInterpolator());
            binding.iconView.startAnimation(shrinkAnimation);
            ScaleAnimation growAnimation = new ScaleAnimation(1.0F, 1.0F, 0.8F, 1.0F, 1, 0.5F, 1, 1.0F);
            growAnimation.setDuration(300L);
            growAnimation.setInterpolator(new OvershootInterpolator());
            // Posted at 2800 ms, just as the 2500 ms offset plus the 300 ms squash ends, so
            // growAnimation takes the icon from 80% back to full height with an overshoot.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAnimationRunnable(binding, growAnimation, 1), 2800L);
            // A separate delayed action on the binding fires at 1500 ms, after the title scale has
            // finished and before the icon squash begins.
            new Handler(Looper.getMainLooper()).postDelayed(new effects.DelayedUiAction(binding, 7), 1500L);
            View[] views = new View[4];
            views[0] = binding.description;
            views[1] = binding.hashTag;
            views[2] = binding.sharingLayout;
            views[3] = binding.btnNegative;
            ArrayList list = CollectionsKt.arrayListOf(views);
            // Each of the four views fades in over 300 ms, starting 300 ms after the previous one:
            // description at 800, hashTag at 1100, sharingLayout at 1400 and btnNegative at 1700
            // ms.
            int size = list.size();
            // Fade the views in one after another.
            for (int index = 0; index < size; index++) {
                ((View) list.get(index)).animate().alpha(1.0F).setDuration(300L).setStartDelay((long) 800 + index * 300);
            }
        } else if (i == 10) {
            RatingView.update((RatingView) this.target);
        } else if (i == 11) {
            HiddenStoresActivity solbeNiaActivity = (HiddenStoresActivity) this.target;
            solbeNiaActivity.getViewModel().loadSolbeNia();
        } else if (i == 12) {
            AutoRefundView autoRefundView = (AutoRefundView) this.target;
            RefundActions refundActions = autoRefundView.presenter;
            refundActions.onClose();
        } else {
            ai.b0_2 queue = (ai.b0_2) this.target;
            // Holding the lock on d while iterating means code that also locks on d cannot change
            // it during serialization.
            synchronized (queue.d) {
                SharedPreferences.Editor editor = queue.a.edit();
                String key = queue.b;
                StringBuilder builder = new StringBuilder();
                // Each entry is followed by the separator in c, the last one included, so entries
                // x and y with a comma separator give x,y, with a trailing comma.
                for (String s : queue.d) {
                    builder.append(s);
                    builder.append(queue.c);
                }
                // commit writes synchronously, unlike apply, so the string has been stored by the
                // time run returns.
                editor.putString(key, builder.toString()).commit();
            }
        }
    }
}

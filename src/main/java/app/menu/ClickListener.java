/*
 * Click listener with three behaviours picked by kind, each using a target and an extra value
 * fixed at construction. Kind 0 opens the blog URL from the more-stuff screen in a web view after
 * a connectivity check. Kind 1 saves the tracking-consent switch through the activity's view
 * model. Any other kind hands the click to the banner image card view.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;

import androidx.fragment.app.FragmentActivity;

import bindings.TrackingConsentBinding;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;
import com.appboy.models.cards.BannerImageCard;
import com.appboy.ui.widget.BannerImageCardView;

import common.WebViews;

import app.util.DeviceInfo;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MoreStuffFragment moreStuffFragment = (MoreStuffFragment) this.target;
                // The URL is captured when the listener is built, not looked up at click time.
                String url = (String) this.extra;
                Intrinsics.checkNotNullParameter(moreStuffFragment, "this$0");
                Context requireContext = moreStuffFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Only with a network does it log the blog screen and open the page; otherwise it
                // shows a toast and logs nothing.
                if (DeviceInfo.isNetworkAvailable(requireContext)) {
                    Analytics.INSTANCE.log(AnalyticsScreen.SCREEN_BLOG);
                    FragmentActivity requireActivity = moreStuffFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    WebViews.openInWebView(requireActivity, "blog", url, R.string.webview_blog_title);
                } else {
                    moreStuffFragment.showToast(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
                }
                return;
            case 1:
                TrackingConsentActivity trackingConsentActivity = (TrackingConsentActivity) this.target;
                TrackingConsentBinding trackingConsentBinding = (TrackingConsentBinding) this.extra;
                Intrinsics.checkNotNullParameter(trackingConsentActivity, "this$0");
                Intrinsics.checkNotNullParameter(trackingConsentBinding, "$this_with");
                // isChecked() is read when clicked, so the value saved is the switch's current
                // state, not one captured at construction.
                trackingConsentActivity.getViewModel().setConsent(trackingConsentBinding.consentSwitch.isChecked());
                return;
            default:
                // Delegates to BannerImageCardView's static handler with the card and the clicked
                // view.
                BannerImageCardView.b((BannerImageCardView) this.target, (BannerImageCard) this.extra, view);
                return;
        }
    }
}

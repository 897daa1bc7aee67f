/*
 * Dispatches a click to one of several actions selected by the integer type, and each action casts
 * target to the class it needs, so a mismatched pair throws ClassCastException on click. The
 * largest branch drives sharing after a purchase. The clicked view's tag picks a channel, and the
 * view model's shareData and shareUrl supply the content. Each channel either shows a dialog
 * directly or hands an Intent to viewModel.shareIntent. Other branches raise the checkout quantity
 * up to a purchase limit, open the blog web view when online, open or accept tracking consent, and
 * forward clicks to the main screen or a location header callback.
 */
package app.checkout.callbacks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import effects.DelayedFadeOut
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.customview.ShareSelectorDialog
import app.database.RepositoryProvider
import app.main.MainScreen
import app.menu.MoreStuffFragment
import app.obnedor.callbacks.ClickActionRunnable
import app.obnedor.callbacks.ViewActionRunnable
import app.obnedor.services.sharing.ShareCallbackWrapper
import share.ShareTarget
import app.obnedor.services.sharing.SharingButtonTag
import app.util.DeviceInfo
import common.WebViews
import kotlinx.coroutines.Dispatchers
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model.TrackingConsentCategory
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model.TrackingConsentDescription
import com.app.tgtg.customview.LocationHeaderView
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import kotlinx.coroutines.launch

class MultiActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                target as EmbeddedCheckoutFragment
                // Only exact equality with the limit stops the increase: with a limit of 3, a
                // quantity of 2 becomes 3, and a second click at 3 shows the limit message
                // instead.
                if (target.getSelectedQuantity() == target.viewModel.getUserPurchaseLimit()) {
                    // the maximum is reached, show the limit instead of increasing
                    val maxQuantity = target.viewModel.getUserPurchaseLimit()
                    // binding must still be non-null here or the !! throws; the format string
                    // receives the limit as its argument.
                    target.binding!!.tvMaxAmountPerCustomer.text = String.format(
                        target.resources.getString(R.string.checkout_view_max_amount_per_costumer),
                        maxQuantity
                    )
                    target.binding!!.tvMaxAmountPerCustomer.visibility = View.VISIBLE
                } else {
                    target.selectQuantity(target.getSelectedQuantity() + 1)
                }
            }
            1 -> (target as MainScreen).onActionClick()
            2 -> {
                target as MoreStuffFragment

                val context = target.requireContext()
                // Connectivity is checked first so the blog web view opens only when a network is
                // available; otherwise the user gets a toast and nothing is tracked.
                if (DeviceInfo.isNetworkAvailable(context)) {
                    Analytics.trackEvent(AnalyticsScreen.SCREEN_BLOG)
                    WebViews.openInWebView(
                        target.requireActivity(), "blog",
                        RepositoryProvider.instance.config().blogUrl, R.string.webview_blog_title
                    )
                } else {
                    target.showToast(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
                }
            }
            3 -> {
                target as PurchaseSuccessActivity

                // Instagram is handled apart from the other channels and skips both the shareData
                // null check and the sharing flags set below, so shareData must be non-null here
                // or the !! throws.
                if (view.tag === SharingButtonTag.INSTAGRAM) {
                        target.viewModel.shareData!!.let {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/*"
                        shareIntent.setPackage("com.instagram.android") // initiate the intent straight to instagram app
                        val packageManager: PackageManager = it.context.packageManager

                        var shareTargets: MutableList<ShareTarget> = arrayListOf<ShareTarget>()
                        // The intent is restricted to the Instagram package, so the query lists
                        // only that app's matching activities, and an empty list is passed on when
                        // none match.
                        val resolveInfos = it.context.packageManager.queryIntentActivities(shareIntent, 0)

                        for (resolveInfo: ResolveInfo in resolveInfos) {
                            shareTargets.add(ShareTarget(
                                resolveInfo.loadIcon(packageManager),
                                resolveInfo.loadLabel(packageManager).toString(),
                                resolveInfo.activityInfo.name)) // list of shareTargets
                        }
                        // The dialog receives two callbacks built from target, one for a selected
                        // entry and one for dismissal, each created with its own dispatch code.
                        val callbackSelected = ClickActionRunnable(target, 7)
                        val callbackDismiss = ViewActionRunnable(target, 5)
                        ShareSelectorDialog(target, shareTargets, callbackSelected, callbackDismiss, target).show()
                    }
                } else {
                    val viewModel = target.viewModel
                    // The tag must be a SharingButtonTag, otherwise the cast throws before any
                    // state changes.
                    val shareTag = view.tag as SharingButtonTag

                    // Without shareData no flag is set and no channel runs, so a click before the
                    // data arrives does nothing.
                    if (viewModel.shareData != null) {
                        viewModel.sharingInProgress.setValue(true)

                        viewModel.sharingStarted.setValue(true) // for every channel click

                        when (shareTag) {
                            // Facebook needs a callback manager and a non-empty share URL. The
                            // link content carries the URL plus a fixed hashtag, and the dialog is
                            // built on the share data's context, which must be an Activity for the
                            // cast to succeed.
                            SharingButtonTag.FACEBOOK -> if (viewModel.callbackManager != null && !viewModel.shareUrl().isNullOrEmpty() && viewModel.callbackManager != null) {
                                val shareData = viewModel.shareData

                                shareData?.let {
                                    val shareUrl = viewModel.shareUrl()!!
                                    val callbackManager = viewModel.callbackManager!!

                                    val onShareResult = DelayedFadeOut(viewModel, 9)
                                    val contentBuilder = ShareLinkContent.Builder()
                                    contentBuilder.setContentUrl(Uri.parse(shareUrl))
                                    val shareHashtagBuilder = ShareHashtag.Builder()
                                    shareHashtagBuilder.setHashtag("#TooGoodToGo")
                                    contentBuilder.setShareHashtag(shareHashtagBuilder.build())

                                    val contentBuilderBuilt = contentBuilder.build()

                                    val shareDialog = ShareDialog(it.context as Activity)
                                    shareDialog.show(contentBuilderBuilt)
                                    // ShareCallbackWrapper forwards the dialog result to
                                    // onShareResult, which is created from the view model with its
                                    // own dispatch code.
                                    shareDialog.registerCallback(callbackManager, ShareCallbackWrapper(onShareResult))
                                }

                                viewModel.trackShare("Facebook")
                            }
                            SharingButtonTag.TWITTER -> if (!viewModel.shareUrl().isNullOrEmpty()) {
                                // create intent...
                                viewModel.shareData!!.let {
                                    val shareUrl = viewModel.shareUrl()!!
                                    // The hashtag is percent-encoded with Uri.encode, so its #
                                    // becomes %23, while shareUrl is inserted without encoding.
                                    val twitterIntent = Intent(
                                        Intent.ACTION_VIEW, Uri.parse(String.format(
                                            "https://twitter.com/intent/tweet?text=%s&url=%s", Uri.encode(
                                                "#TooGoodToGo"),
                                            shareUrl
                                        )
                                        )
                                    )

                                    // With the package set, the intent resolves only to the
                                    // Twitter app. It is not started here but published through
                                    // viewModel.shareIntent.
                                    twitterIntent.setPackage("com.twitter.android")

                                    viewModel.shareIntent.setValue(twitterIntent)
                                }

                                viewModel.trackShare("Twitter")
                            }
                            SharingButtonTag.SNAPCHAT -> {
                                // Whatever sharingStarted held before, whether null, false or
                                // true, it ends as true before the upload starts.
                                viewModel.sharingStarted.getValue().takeIf { it != null }?.let {
                                    if (!viewModel.sharingStarted.getValue()!!) {
                                        viewModel.sharingStarted.setValue(true)
                                    }
                                } ?: run {
                                    viewModel.sharingStarted.setValue(true)
                                }

                                // shareToSnapchat runs on the IO dispatcher inside viewModelScope,
                                // so it stays off the main thread and is cancelled if the view
                                // model is cleared; the tracking below does not wait for it.
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.shareToSnapchat()
                                }

                                viewModel.trackShare("Snapchat")
                            }
                            // Like Twitter, this channel is skipped silently when shareUrl is null
                            // or empty, tracking included; the plain-text ACTION_SEND intent
                            // carries only the URL and is published rather than started here.
                            SharingButtonTag.OTHER -> if (!viewModel.shareUrl().isNullOrEmpty()) {
                                // create intent...

                                viewModel.shareIntent.setValue(viewModel.shareData!!.let {
                                    val shareUrl = viewModel.shareUrl()!!
                                    Intent(Intent.ACTION_SEND).apply {
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_TEXT, shareUrl)
                                    }
                                })

                                viewModel.trackShare("Other")
                            }
                            else -> {}
                        }
                    }
                }
            }
            4 -> {
                target as TrackingConsentActivity

                // The marketing category is built inline from an identifier string, header and
                // detail resources, and two descriptions with two bullet resources each.
                target.openCategory(
                    TrackingConsentCategory(
                        "MARKETING",
                        R.string.privacy_tracking_consent_marketing_header,
                        R.string.privacy_tracking_consent_marketing_detail_description,
                        arrayListOf(
                            TrackingConsentDescription(
                                R.string.privacy_tracking_consent_marketing_description_1,
                                arrayListOf(
                                    R.string.privacy_tracking_consent_marketing_description_1_bullet_1,
                                    R.string.privacy_tracking_consent_marketing_description_1_bullet_2
                                )
                            ),
                            TrackingConsentDescription(
                                R.string.privacy_tracking_consent_marketing_description_2,
                                arrayListOf(
                                    R.string.privacy_tracking_consent_marketing_description_2_bullet_1,
                                    R.string.privacy_tracking_consent_marketing_description_2_bullet_2
                                )
                            )
                        )
                    ))
            }
            5 -> {
                target as TrackingConsentActivity
                // Accepts every category and applies the consent only when the view model says so.
                // It then notifies the activity, logs the opt-in event and closes the screen last.
                target.viewModel().acceptAll()
                if (target.viewModel().shouldApplyConsent()) {
                    target.viewModel().applyConsent()
                }
                target.onConsentUpdated()
                Analytics.trackEvent(
                    AnalyticsScreen.ACTION_TRACKING_OPTIN,
                    "Opt_In", "Everything"
                )
                target.closeConsentScreen()
            }
            else -> {
                target as LocationHeaderView
                // A null onUserIconClick makes the click a no-op.
                target.onUserIconClick?.invoke()
            }
        }
    }
}

/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor takes a target
 * object and an actionId, and onClick picks a branch by actionId, casts target to the type that
 * branch expects and calls into it. Most branches forward to a single method of the target. The
 * longer ones show the tracking consent dialog before sign-up, build the delete-account, e-mail
 * and data-request popups, or record a declined tracking consent. The caller must pair each
 * actionId with a target of the matching type, because every branch casts without a check and a
 * mismatch throws ClassCastException.
 */
package landing

import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.customview.ConfirmPopupBuilder
import app.discover.RecommendationPromptView
import app.listener.DebouncedClickListener
import com.app.tgtg.R
import app.base.ActivityHost
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import com.app.tgtg.activities.access.SignUpOptionsActivity
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model.TrackingConsentCategory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import consent.ConsentDescriptions
import app.listener.TrackingConsentDialog
import dialogs.WindowDismissAction
import solbenia.HiddenStoreItemView
import navigation.ScreenController
import password.PasswordView
import popups.PopupWindowAction
import privacy.DeleteAccountConfirmListener
import privacy.EmailConfirmClickAction
import privacy.EmailConfirmedAction
import privacy.EmailPopupDismissListener
import privacy.RequestDataConfirmListener
import app.util.ViewUtils
import app.util.DeviceInfo

/**
 * target is only read here, and its expected type depends on actionId, from LandingFragment for 0
 * through TrackingConsentActivity for 10, and InAppMessageModalView for any other value.
 */
class ClickHandler(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch returns right after its work, so one click runs exactly one action.
        when (actionId) {
            0 -> {
                val fragment = target as LandingFragment
                // If tracking settings were already saved, the sign-up options screen opens
                // directly with a right-to-left slide. Otherwise the tracking consent dialog is
                // shown instead, built with a SignUpNavigationAction and a LandingNoOpAction that
                // both hold this fragment.
                if (AppPreferences.getTrackingSettings().isTrackingSettingsSaved) {
                    // Progress is hidden in both branches before the landing screen hands over to
                    // the next screen or dialog.
                    fragment.showProgress(false)
                    val activity = fragment.requireActivity()
                    activity.startActivity(Intent(activity, SignUpOptionsActivity::class.java))
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                } else {
                    fragment.showProgress(false)
                    val parentFragmentManager = fragment.parentFragmentManager
                    // fromAppStart is a non-null true, so the check below always passes and
                    // IS_FROM_APP_START is always true in the bundle.
                    val fromAppStart: Boolean? = true
                    val fromDeeplink = fragment.fromDeepLink
                    val loggedIn = RepositoryProvider.instance.isLoggedIn()
                    val dismissedAction = LandingNoOpAction(fragment)
                    val finishedAction = SignUpNavigationAction(fragment)
                    val bundle = Bundle()
                    if (fromAppStart != null) {
                        bundle.putBoolean("IS_FROM_APP_START", true)
                    }
                    // The deep-link and logged-in flags are put only when their values are
                    // non-null, so a missing value leaves the key absent rather than false.
                    if (fromDeeplink != null) {
                        bundle.putBoolean("IS_FROM_DEEPLINK", fromDeeplink)
                    }
                    if (loggedIn != null) {
                        bundle.putBoolean("IS_LOGGED_IN", loggedIn)
                    }
                    val cookiesDialog = TrackingConsentDialog(finishedAction, dismissedAction)
                    // The bundle is attached as the dialog's arguments before show, so the flags
                    // are in place when the dialog is created.
                    cookiesDialog.arguments = bundle
                    cookiesDialog.show(parentFragmentManager, "Cookies Fragment")
                }
                return
            }

            1 -> {
                (target as EmbeddedCheckoutFragment).selectPaymentOption(3)
                return
            }

            2 -> {
                (target as ItemViewActivity).showRandomBagInfo()
                return
            }

            3 -> {
                (target as ScreenController).activity.onBackPressed()
                return
            }

            4 -> {
                (target as PasswordView).listener.onNewPasswordClicked()
                return
            }

            5 -> {
                val promptView = target as RecommendationPromptView
                // The view's context may be a wrapper, so Hilt's
                // FragmentComponentManager.findActivity resolves the underlying activity, which
                // must be an ActivityHost for the cast to succeed.
                val activity =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(promptView.context) as ActivityHost
                val intent = Intent(activity, RecommendationActivity::class.java)
                // IS_FROM_DISCOVER marks this launch as coming from the prompt, and the result
                // comes back to the host's onActivityResult under request code 656.
                intent.putExtra("IS_FROM_DISCOVER", true)
                activity.startActivityForResult(intent, 656)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
                return
            }

            6 -> {
                (target as EditDataActivity).onBackPressed()
                return
            }

            7 -> {
                val itemView = target as HiddenStoreItemView
                // Hands the view's own item to its onShowConsumer, so whoever supplied the
                // consumer decides what happens next.
                itemView.onShowConsumer.accept(itemView.item)
                return
            }

            8 -> {
                val activity = target as PrivacyActionActivity
                // The view model chooses the mode. Delete account shows a warning-styled confirm
                // popup. Otherwise the data request needs an e-mail address: the user is asked to
                // enter one if none is stored, or asked to confirm the stored one.
                if (activity.viewModel.isDeleteAccount()) {
                    val builder = ConfirmPopupBuilder(activity)
                    builder.setTitleRes(R.string.privacy_delete_account_popup_title)
                    builder.setDescriptionRes(R.string.privacy_delete_account_popup_description)
                    builder.setPositiveTextRes(R.string.privacy_delete_account_popup_positive_button)
                    builder.setNegativeTextRes(R.string.privacy_delete_account_popup_negative_button)
                    builder.setPositiveBackground(R.drawable.button_primary_warning_bg_states)
                    // Deletion is reached only through the positive button's
                    // DeleteAccountConfirmListener, and no negative action is set here.
                    builder.setPositiveAction(DeleteAccountConfirmListener(activity))
                    builder.show()
                } else {
                    val email = activity.viewModel.userRepository.getUser().email
                    if (ViewUtils.isEmpty(email)) {
                        // No e-mail known yet: ask the user to enter one
                        val emailConfirmedAction = EmailConfirmedAction.instance
                        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val popupView = inflater.inflate(R.layout.email_confirm_popup, null)
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full
                        // width and wraps its height.
                        val window = PopupWindow(popupView, -1, -2)
                        val positiveButton = popupView.findViewById<View>(R.id.btnPositive) as Button
                        val negativeButton = popupView.findViewById<View>(R.id.btnNegative) as Button
                        val emailInput = popupView.findViewById<View>(R.id.etEmail) as EditText
                        val errorText = popupView.findViewById<View>(R.id.tvError) as TextView
                        // The exterior view, the positive button and the negative button each get
                        // an action wrapped in DebouncedClickListener, and each of these actions
                        // holds the same window.
                        popupView.findViewById<View>(R.id.clPopupExterior)!!
                            .setOnClickListener(DebouncedClickListener(PopupWindowAction(window, 3)))
                        // EmailConfirmClickAction is given the input field, the error text view,
                        // the window and the shared EmailConfirmedAction.instance.
                        positiveButton.setOnClickListener(
                            DebouncedClickListener(
                                EmailConfirmClickAction(activity, emailInput, emailConfirmedAction, errorText, window)
                            )
                        )
                        negativeButton.setOnClickListener(DebouncedClickListener(WindowDismissAction(window, 6)))
                        // A PopupWindow must be focusable for its EditText to take keyboard input;
                        // otherwise key events go to the activity beneath.
                        window.isFocusable = true
                        // The popup resizes to stay above the keyboard.
                        window.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        // The popup is placed in the middle of the root layout.
                        window.showAtLocation(activity.binding.rootLayout as ConstraintLayout, Gravity.CENTER, 0, 0)
                        val inputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Opens the keyboard right away for the e-mail field.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                        // Whichever way the popup closes, EmailPopupDismissListener is called with
                        // the activity.
                        window.setOnDismissListener(EmailPopupDismissListener(activity))
                        // This runs only after showAtLocation, so it acts on the window as shown.
                        DeviceInfo.adjustShownPopup(window)
                    } else {
                        val builder = ConfirmPopupBuilder(activity)
                        builder.setTitleRes(R.string.privacy_request_data_popup_description)
                        // The stored address is shown as the popup description, and confirming
                        // goes to RequestDataConfirmListener.
                        builder.descriptionText = email!!
                        builder.setPositiveTextRes(R.string.privacy_request_data_popup_positive_button)
                        builder.setNegativeTextRes(R.string.privacy_request_data_popup_negative_button)
                        builder.setPositiveAction(RequestDataConfirmListener(activity))
                        builder.show()
                    }
                }
                return
            }

            9 -> {
                val cookiesDialog = target as TrackingConsentDialog
                // The decline steps run in this order: tracking is switched off, the consent is
                // marked answered, then applied and stored. The changes are submitted only if the
                // view model reports pending changes.
                cookiesDialog.getConsentViewModel().setTrackingEnabled(false)
                cookiesDialog.getConsentViewModel().setConsentAnswered(true)
                cookiesDialog.getConsentViewModel().applyConsent()
                cookiesDialog.getConsentViewModel().storeConsent()
                if (cookiesDialog.getConsentViewModel().hasPendingChanges()) {
                    cookiesDialog.getConsentViewModel().submitChanges()
                }
                // After the consent is saved, the dialog's own hook runs, the Opt_In event is
                // logged as Dismissed, and the optional onDismiss callback fires if it is set.
                // Only then is the dialog dismissed.
                cookiesDialog.onConsentHandled()
                Analytics.trackEvent(AnalyticsScreen.ACTION_TRACKING_OPTIN, "Opt_In", "Dismissed")
                cookiesDialog.onDismiss?.invoke()
                cookiesDialog.dismiss()
                return
            }

            // Opens the basic data collection category built here from its header, its detail text
            // and two ConsentDescriptions entries.
            10 -> {
                (target as TrackingConsentActivity).openCategory(
                    TrackingConsentCategory(
                        "BASIC_DATA_COLLECTION",
                        R.string.privacy_tracking_consent_technically_necessary_header,
                        R.string.privacy_tracking_consent_technically_necessary_detail_description,
                        listOf(
                            ConsentDescriptions.basicUsageDescription(),
                            ConsentDescriptions.basicStorageDescription()
                        )
                    )
                )
                return
            }

            else -> {
                // Any actionId outside 0 to 10 is passed on, together with the clicked view, to
                // InAppMessageModalView.d, so target must then be an InAppMessageModalView.
                InAppMessageModalView.d(target as InAppMessageModalView, view)
                return
            }
        }
    }
}

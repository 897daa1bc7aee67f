/*
 * Shows one item. onCreate inflates the layout, binds the view model's LiveData to the buy button,
 * favorite icon, nearby-stores view and bottom banner, and starts loading the item named by the
 * "item_id" saved-state entry. Buying goes through EmbeddedCheckoutFragment sheets shown under the
 * tag "CHECKOUT". A third-party payment lives in an EmbeddedPaymentFragment under the tag
 * "EmbeddedPaymentFragment". onNewIntent, onActivityResult and dismissPayment all find that
 * fragment by this same tag, so the tag must match in every place. The companion animator and the
 * observers read binding, which onCreate assigns before registering any of them.
 */
package com.app.tgtg.activities.itemview

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.BraintreeException
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.UserCanceledException
import app.analytics.AnalyticsScreen
import app.main.HiltBaseActivity
import app.checkout.callbacks.EmbeddedPaymentFragment
import app.checkout.callbacks.ThreeDSecureCallbacks
import databinding.ItemViewBinding
import dialogs.CheckoutSheet
import app.customview.ConfirmPopupBuilder
import app.customview.LoadingPopupWindow
import app.format.DistanceFormatter
import app.util.DeviceInfo
import app.customview.WaitForThirdPartyDialog
import payment.PaymentListener
import app.prefs.AppPreferences
import app.payment.ResumePaymentData
import app.util.ActionType
import app.util.ScreenName
import threedsecure.ValidationResponse
import util.TransitionListener
import util.PickupTimeFormatter
import util.formatButtonText
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the listener for the checkout sheet, the wait-for-third-party dialog and payments; the
 * overrides below answer those callbacks by showing, dismissing or notifying fragments.
 */
class ItemViewActivity : HiltBaseActivity(), CheckoutSheet.CheckoutSheetListener, WaitForThirdPartyDialog.WaitDialogListener, PaymentListener {

    companion object {
        // Slides the bottom status bar in or out.
        @JvmStatic
        fun animateHeight(activity: ItemViewActivity, showBanner: Boolean) {
            // Animates between 0 and the banner's current height: upward when showBanner is true,
            // downward otherwise. The height is read once when the animation starts, so the banner
            // must already be laid out or the range collapses to zero.
            val animator = ValueAnimator.ofFloat(
                *if (showBanner) floatArrayOf(0F, activity.binding.bottomStatus.height.toFloat())
                else floatArrayOf(activity.binding.bottomStatus.height.toFloat(), 0F)
            )
            // Each frame sets collectText's height, min height and max height to the animated
            // value, and sets bottomStatus alpha to 1 minus value over banner height. Example:
            // with a 120 px banner, a value of 30 gives a 30 px text and alpha 0.75; a value of
            // 120 gives 120 px and alpha 0.
            animator.addUpdateListener { valueAnimator ->
                val height = (valueAnimator.animatedValue as Float).roundToInt()
                activity.binding.collectText.setHeight(height)
                activity.binding.collectText.minHeight = height
                activity.binding.collectText.maxHeight = height
                var alpha = 1F
                val bannerHeight = activity.binding.bottomStatus.height.toFloat()
                val currentHeight: Float = valueAnimator.animatedValue as Float
                alpha -= (currentHeight / bannerHeight)
                activity.binding.bottomStatus.alpha = alpha
            }
            animator.duration = 250L
            animator.start()
            // Set as soon as the animation starts, not when it ends, so the view model sees the
            // new state at once.
            activity.viewModel.hasFetchedNearby = showBanner
        }
    }

    /**
     * Obtained through the activity's view-model store, so it outlives configuration changes; the
     * savedStateHandle holding "item_id" comes from it.
     */
    val viewModel: ItemViewViewModel by viewModels()
    /**
     * Assigned in onCreate; any read before that, including from animateHeight, throws.
     */
    lateinit var binding: ItemViewBinding
    @JvmField
    var loadingPopup: LoadingPopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResumePaymentData.resumeOnReturn(intent)
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The hardware-acceleration window flag is set only on API levels above N_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        }
        binding = ItemViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once here; when true, the payment fragment is rebuilt further down from the stored
        // resume data.
        val resumePaymentFlow = intent.getBooleanExtra("resumePaymentFlow", false)
        viewModel.apply {
            // A null item leaves the views unchanged; otherwise the button text, the top store
            // name and the details line are refreshed together.
            item.observe(this@ItemViewActivity) { item ->
                if (item != null) {
                    binding.btnPositive.text = formatButtonText(this@ItemViewActivity, item, true)
                    binding.tvStoreNameTop.text = item.store.storeNameAndBranch
                    binding.tvItemDetails.text = itemDetails(item)
                }
            }
            // Only an explicit false disables the button; null, as before the first load, leaves
            // it alone.
            isAvailable.observe(this@ItemViewActivity) { available ->
                if (available == false) disableBuyButton()
            }
            similarItems.observe(this@ItemViewActivity) { items ->
                binding.nearByStoresView.visibility = if (items == null) View.GONE else View.VISIBLE
            }
            // The button is enabled only when not loading and availability is not false, so a
            // still-null availability allows taps.
            isLoading.observe(this@ItemViewActivity) { loading ->
                // A sold-out item's button stays disabled once the loading ends.
                binding.btnPositive.isEnabled = loading != true && isAvailable.value != false
            }
            isFavorite.observe(this@ItemViewActivity) { favorite ->
                binding.itemViewFavIcon.isSelected = favorite == true
            }
            // Each change runs the banner animation; a null value counts as hidden.
            isNotified.observe(this@ItemViewActivity) { notified ->
                animateHeight(this@ItemViewActivity, notified == true)
            }
        }
        // Listeners
        binding.apply {
            ibBack.setOnClickListener { onBackPressed() }
            itemViewFavIcon.setOnClickListener { onFavoriteClicked() }
            // Shares only the item id string from the saved state, as plain text, through a
            // chooser that has no title.
            ibShare.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, viewModel.savedStateHandle.get<String>("item_id"))
                startActivity(Intent.createChooser(shareIntent, null))
            }
            // A tap opens the checkout sheet for the item; disableBuyButton removes this listener.
            btnPositive.setOnClickListener { showPaymentCheckout(viewModel.item.value, intent.getStringExtra("enter_from").orEmpty()) }
        }
        // Load item data.
        if (viewModel.savedStateHandle.get<String>("item_id").isNullOrEmpty()) {
            viewModel.missingItemId.value = true
        }
        // Runs in the view model's scope, so the load is not tied to this activity instance's
        // lifecycle.
        viewModel.viewModelScope.launch { viewModel.loadItem() }
        viewModel.loadingStarted.value = true
        // Restart third party flow.
        if (resumePaymentFlow) {
            val info = AppPreferences.getResumePaymentData()
            // The stored data supplies every argument except the item id, which comes from the
            // saved state; the fourth argument is the literal true in this call.
            EmbeddedPaymentFragment.newInstance(
                info.activityTheme,
                info.clientToken,
                info.paymentAmount,
                true,
                info.isItemViewParent,
                info.tappedButtonId,
                viewModel.savedStateHandle.get<String>("item_id"),
            ).show(supportFragmentManager, "EmbeddedPaymentFragment")
        }
        // Each value emitted by events() triggers a screen-view track; the subscription is
        // registered through addDisposable.
        addDisposable(events().subscribe { viewModel.trackScreenView() })
        // The top store name fades with the motion layout's progress: 0 at the start state and 1
        // at the end. When the completed layout is null, the alpha falls back to 0.
        binding.root.setTransitionListener(
            TransitionListener(
                onTransitionChange = { _, _, _, progress -> binding.tvStoreNameTop.alpha = progress },
                onTransitionCompleted = { motionLayout, _ -> binding.tvStoreNameTop.alpha = motionLayout?.progress ?: 0F },
            )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes the loading popup if one exists; a null popup is skipped.
        loadingPopup?.dismissLoading()
    }

    override fun onBackPressed() {
        // When this is the task's only activity, back opens MainActivity on the discover screen
        // with no action, filter or token, and finishAffinity then closes this task's activities.
        if (isTaskRoot) {
            val mainIntent = Intent(this, MainActivity::class.java)
                .putExtra("DESTINATION", ScreenName.DISCOVER)
                .putExtra("ACTION", ActionType.NONE)
                .putExtra("FILTER", null as Parcelable?)
                .putExtra("TOKEN", null as String?)
            startActivity(mainIntent)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            finishAffinity()
        } else super.onBackPressed()
        // Both branches end here: the left-to-right transition is applied and finish is called,
        // after either finishAffinity or super.onBackPressed.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("onNewIntent", "onNewIntent: Data -> ${intent?.data}")
        // An intent that names an item restarts the screen: this instance finishes and the intent
        // starts a fresh one, whose onCreate loads that item from scratch.
        if (intent?.hasExtra("item_id") == true) {
            finish()
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        } else if (intent?.data?.scheme.orEmpty() == "com.app.tgtg.itemview.braintree") {
            viewModel.trackEvent(AnalyticsScreen.DEBUG_PAY_REDIRECT_RESULT_RECEIVED)
            val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?
            setIntent(intent)
            fragment?.onRedirectReturned()
        } else {
            // Any other non-null intent goes to the payment fragment's redirect component; if the
            // fragment or the component is missing, the call does nothing.
            intent?.also {
                viewModel.trackEvent(AnalyticsScreen.DEBUG_PAY_REDIRECT_RESULT_RECEIVED)
                (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?)?.redirectComponent()?.handleIntent(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked again on resume only while showBanner is true.
        if (viewModel.showBanner) viewModel.trackScreenView()
    }

    /**
     * Needs a loaded item, because viewModel.item.value is asserted non-null to build the button
     * text with the false flag.
     */
    fun disableBuyButton() {
        binding.btnPositive.apply {
            text = formatButtonText(
                this@ItemViewActivity,
                viewModel.item.value!!,
                false,
            )
            isEnabled = false
            setOnClickListener(null)
        }
    }

    /** After a third-party payment was given up: the item is loaded again, its stock may differ. */
    fun onUiAction() {
        // Uses lifecycleScope, unlike onCreate, so this reload is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { viewModel.loadItem() }
    }

    /** Explains that the bag's content is a surprise. */
    fun showRandomBagInfo() {
        ConfirmPopupBuilder(this)
            .setTitleRes(R.string.item_view_random_bag_title)
            .setDescriptionRes(R.string.item_view_random_bag_description)
            .setPositiveTextRes(R.string.item_view_random_bag_ok)
            .show()
    }

    /** Price, pickup window and stock, as the list rows give them. */
    private fun itemDetails(item: Item) = listOf(
        DistanceFormatter.formatPrice(item.information.displayPrice),
        PickupTimeFormatter.formatPickupInterval(this, item.pickupInterval, item.itemState, true),
        DeviceInfo.getStockText(this, item, true),
    ).joinToString(" · ")

    fun onFavoriteClicked() {
        // Does nothing until an item has loaded; the favorite change itself is handled in the view
        // model.
        viewModel.item.value?.also { item ->
            lifecycleScope.launch { viewModel.itemAddedAsFavorite(item) }
        }
    }

    /**
     * isPaymentCancelled is passed on unchanged. All three checkout builders in this class use the
     * same return URL and the "CHECKOUT" tag.
     */
    override fun showCheckout(item: Item?, clientToken: String, isPaymentCancelled: Boolean) {
        EmbeddedCheckoutFragment.newInstanceWithCancel(
            item,
            clientToken,
            "adyencheckout://com.app.tgtg.itemview",
            true,
            isPaymentCancelled,
        ).show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * When called from the buy button, the second argument is the "enter_from" extra, or an empty
     * string if that extra is absent.
     */
    override fun showPaymentCheckout(item: Item?, clientToken: String) {
        EmbeddedCheckoutFragment.newInstance(
            item,
            clientToken,
            "adyencheckout://com.app.tgtg.itemview",
        ).show(supportFragmentManager, "CHECKOUT")
    }

    override fun onCancelled(tappedButtonId: String?) {
        // Tracks the screen again 500 ms later, on the main looper.
        Handler(Looper.getMainLooper()).postDelayed(
            { viewModel.trackScreenView() },
            500L,
        )
    }

    override fun showUserAborted(item: Item?, clientToken: String) {
        // The aborted instance marks the sheet user-aborted itself.
        EmbeddedCheckoutFragment.newUserAbortedInstance(
            item,
            clientToken,
            "adyencheckout://com.app.tgtg.itemview",
        ).show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Dismisses the payment fragment only if it is found by tag and still added; if it is absent
     * or detached, nothing happens.
     */
    override fun dismissPayment(fromCountrySpecificService: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?
        if (fragment != null && fragment.isAdded) {
            fragment.dismiss()
        }
    }

    // braintree
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are dispatched by request code; any other code reaches only the superclass.
        when (requestCode) {
            1245 -> {
                // The result code and data go unchanged to the payment fragment, if one is
                // present.
                val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?
                fragment?.onPaymentResult(resultCode, data)
            }
            13487 -> {
                // This branch needs both the payment fragment and its braintreeClient; if either
                // is missing, the result is dropped.
                val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?
                val braintreeClient = fragment?.braintreeClient
                if (fragment != null && braintreeClient != null) {
                    // Wraps the fragment so each outcome below reaches it through
                    // threeDSecureCallbacks.b.
                    val threeDSecureCallbacks = ThreeDSecureCallbacks(fragment)
                    // Any result code other than RESULT_OK is handled as a user cancel in the else
                    // branch.
                    if (resultCode == Activity.RESULT_OK) {
                        // data is asserted non-null here; the validation response cast is
                        // non-nullable, so a missing extra throws.
                        val threeDSecureResult = data!!.getParcelableExtra<ThreeDSecureResult>("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_THREE_D_SECURE_RESULT")
                        val validateResponse = data.getSerializableExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_VALIDATION_RESPONSE") as ValidationResponse
                        val jwt = data.getStringExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_JWT")
                        // The action code's name, lowercased with the default locale, is appended
                        // to the prefix; for example, a code named ABC gives
                        // "three-d-secure.verification-flow.cardinal-sdk.action-code.abc".
                        braintreeClient.b.c(
                            String.format("three-d-secure.verification-flow.cardinal-sdk.action-code.%s", validateResponse.actionCode.name.lowercase(Locale.getDefault()))
                        )
                        // Branches on the enum constant's position, not its name, so reordering
                        // the enum's constants changes which branch runs; an ordinal that is not
                        // listed does nothing further.
                        when (validateResponse.actionCode.ordinal) {
                            // Ordinals 0 and 5 report a BraintreeException carrying the response's
                            // error description, then pass the failed key.
                            0, 5 -> {
                                threeDSecureCallbacks.b(
                                    null,
                                    BraintreeException(validateResponse.errorDescription)
                                )
                                braintreeClient.b.c("three-d-secure.verification-flow.failed")
                            }
                            // Ordinal 1 requires a result: the nonce's a value names the payment
                            // method in both the URL path and the JSON body, alongside the jwt.
                            1 -> {
                                threeDSecureResult!!
                                val cardNonce = threeDSecureResult.a
                                val authenticatedNonce = cardNonce.a
                                braintreeClient.b.c("three-d-secure.verification-flow.upgrade-payment-method.started")
                                // The object built from the client, the nonce and the callbacks is
                                // handed to the request below as its callback.
                                val authErrback = com.braintreepayments.api.j1_2(
                                    braintreeClient, cardNonce, threeDSecureCallbacks
                                )
                                val metaData = JSONObject()
                                // A JSONException from put is ignored, so the body keeps whatever
                                // keys were added before it.
                                try {
                                    metaData.put("jwt", jwt)
                                    metaData.put("paymentMethodNonce", authenticatedNonce)
                                } catch (ignored: JSONException) {
                                }
                                // Example: a nonce n gives
                                // "payment_methods/n/three_d_secure/authenticate_from_jwt" before
                                // f_2.c is applied.
                                val url = com.braintreepayments.api.f_2.c(
                                    "payment_methods/"
                                            + authenticatedNonce
                                            + "/three_d_secure/authenticate_from_jwt"
                                )
                                braintreeClient.b.d(url, metaData.toString(), authErrback)
                                braintreeClient.b.c("three-d-secure.verification-flow.completed")
                            }
                            // Ordinals 2 and 3 take exactly the same steps as ordinal 1.
                            2, 3 -> {
                                threeDSecureResult!!
                                val cardNonce = threeDSecureResult.a
                                val authenticatedNonce = cardNonce.a
                                braintreeClient.b.c("three-d-secure.verification-flow.upgrade-payment-method.started")
                                val authErrback = com.braintreepayments.api.j1_2(
                                    braintreeClient, cardNonce, threeDSecureCallbacks
                                )
                                val metaData = JSONObject()
                                try {
                                    metaData.put("jwt", jwt)
                                    metaData.put("paymentMethodNonce", authenticatedNonce)
                                } catch (ignored: JSONException) {
                                }
                                val url = com.braintreepayments.api.f_2.c(
                                    "payment_methods/"
                                            + authenticatedNonce
                                            + "/three_d_secure/authenticate_from_jwt"
                                )
                                braintreeClient.b.d(url, metaData.toString(), authErrback)
                                braintreeClient.b.c("three-d-secure.verification-flow.completed")
                            }
                            // Ordinal 4 reports the same UserCanceledException used when the
                            // result code is not RESULT_OK, then passes the canceled key.
                            4 -> {
                                threeDSecureCallbacks.b(
                                    null,
                                    UserCanceledException("User canceled 3DS.")
                                )
                                braintreeClient.b.c("three-d-secure.verification-flow.canceled")
                            }
                        }
                    } else {
                        threeDSecureCallbacks.b(
                            null,
                            UserCanceledException("User canceled 3DS.")
                        )
                    }
                }
            }
        }
    }
}

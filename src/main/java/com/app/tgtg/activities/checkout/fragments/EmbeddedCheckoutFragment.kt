/*
 * A bottom-sheet checkout screen that moves the user through up to three panels: the alerts panel,
 * the checkout panel with quantity and price, and the payment options list. The panels are kept in
 * steps and swapped with a fade by goToStep. The companion factories put flags in the arguments,
 * and onViewCreated reads them to choose the starting panel and whether to cancel a pending order
 * first. Shared state lives in the activity-scoped EmbeddedCheckoutViewModel, which this fragment
 * drives through loadCheckout, createOrder and cancelOrder and listens to through observer objects
 * it receives. setupPaymentOptions fills the price rows, the quantity or donation selector, the
 * buy label and the option list. reserve then requests an order, and startPayment hands over to
 * EmbeddedPaymentFragment.
 */
package com.app.tgtg.activities.checkout.fragments

import adapters.PaymentOptionsAdapter
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.checkout.callbacks.AbortStateObserver
import app.checkout.callbacks.BottomSheetShowListener
import app.checkout.callbacks.CheckoutErrorObserver
import app.checkout.callbacks.CheckoutKeyListener
import app.checkout.callbacks.EmbeddedPaymentFragment
import app.checkout.callbacks.CheckoutResultConsumer
import app.checkout.callbacks.GooglePayMethodsCallback
import app.checkout.callbacks.MultiActionClickListener
import app.checkout.callbacks.InjectableBottomSheetFragment
import checkout.PaymentListCallback
import checkout.PaymentOptionCallback
import app.checkout.callbacks.PaymentUpdateObserver
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.ListOptionType
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.payment.PriceCalculation
import app.util.Helpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.database.RepositoryProvider
import app.format.DistanceFormatter
import app.util.DeviceInfo
import dagger.hilt.android.internal.managers.FragmentComponentManager
import databinding.EmbeddedCheckoutBinding
import googlepay.GooglePayConfigFactory
import kotlinx.coroutines.launch
import common.WebViews
import observers.SelectionObserver
import app.checkout.callbacks.TransitionEndListener
import app.checkout.callbacks.CreateOrderObserver
import app.checkout.callbacks.LoadingObserver
import org.json.JSONObject
import util.PickupTimeFormatter
import app.util.SimpleAnimatorListener
import viewutils.ImageTint
import app.customview.ConfirmPopupBuilder
import widgets.ErrorDialogFragment
import app.customview.LoadingPopupWindow
import app.customview.ReservationAlertView

/**
 * Every factory sets isCancelable to false, so back presses and outside taps do not cancel the
 * sheet on their own. Key handling is given to CheckoutKeyListener in onCreateDialog.
 */
class EmbeddedCheckoutFragment : InjectableBottomSheetFragment() {
    companion object {
        /**
         * This is the plain entry. It sets no flag, so onViewCreated takes its final branch and
         * opens on step 0, the alerts panel. Donation items are the exception and always start on
         * step 1.
         */
        fun newInstance(
            item: Item?,
            enterFrom: String?,
            paymentResultUrlPath: String?,
        ): EmbeddedCheckoutFragment {
            return EmbeddedCheckoutFragment().apply {
                isCancelable = false
                arguments =
                    Bundle().apply {
                        putParcelable("item", item)
                        putString("enter_from", enterFrom)
                        putString("return_url", paymentResultUrlPath)
                    }
            }
        }

        /**
         * Adds "no_provider_installed". When that flag is true and "should_cancel" is absent,
         * onViewCreated opens directly on the checkout panel and posts goToStep(1) after 100 ms.
         */
        fun newNoProviderInstance(
            item: Item?,
            enterFrom: String?,
            paymentResultUrlPath: String?,
            noProviderFlow: Boolean,
        ): EmbeddedCheckoutFragment {
            return EmbeddedCheckoutFragment().apply {
                isCancelable = false
                arguments =
                    Bundle().apply {
                        putParcelable("item", item)
                        putString("enter_from", enterFrom)
                        putString("return_url", paymentResultUrlPath)
                        putBoolean("no_provider_installed", noProviderFlow)
                    }
            }
        }

        /**
         * Sets "user_aborted" to true. onViewCreated then shows the checkout panel at once and
         * posts goToStep(1) after 500 ms, so the posted step runs later than in the no-provider
         * flow.
         */
        fun newUserAbortedInstance(
            item: Item?,
            enterFrom: String?,
            paymentResultUrlPath: String?,
            redirectResult: String? = null,
        ): EmbeddedCheckoutFragment {
            return EmbeddedCheckoutFragment().apply {
                isCancelable = false
                arguments =
                    Bundle().apply {
                        putParcelable("item", item)
                        putString("enter_from", enterFrom)
                        putString("return_url", paymentResultUrlPath)
                        putBoolean("user_aborted", true)
                    }
            }
        }

        /**
         * Stores should_cancel and show_dialog. onViewCreated checks should_cancel before every
         * other flag. When it is true, the pending order is cancelled through resumeAfterPayment,
         * and show_dialog is copied into resumedFromPayment.
         */
        fun newInstanceWithCancel(
            item: Item?,
            enterFrom: String?,
            paymentResultUrlPath: String?,
            shouldCancel: Boolean,
            showDialog: Boolean,
            cancelId: String? = null,
        ): EmbeddedCheckoutFragment {
            return EmbeddedCheckoutFragment().apply {
                isCancelable = false
                arguments =
                    Bundle().apply {
                        putParcelable("item", item)
                        putString("enter_from", enterFrom)
                        putString("return_url", paymentResultUrlPath)
                        putBoolean("should_cancel", shouldCancel)
                        putBoolean("show_dialog", showDialog)
                    }
            }
        }
    }

    /**
     * The view model is scoped to the activity, not to this fragment. quantity, paymentMethods,
     * defaultPaymentMethod and the loading flags therefore outlive this sheet being dismissed and
     * created again.
     */
    val viewModel by activityViewModels<EmbeddedCheckoutViewModel>()

    /**
     * binding is non-null only between onCreateView and onDestroyView. Methods that use binding!!
     * throw outside that window, while those that use binding? do nothing.
     */
    @JvmField
    var binding: EmbeddedCheckoutBinding? = null
    /**
     * onViewCreated fills this list in the order alerts (0), checkout (1), payment options (2).
     * goToStep indexes into it, so the list must be filled before any posted goToStep runs.
     */
    val steps = ArrayList<View>(4)
    /**
     * Index in steps of the panel currently shown. goToStep reads it to pick the view it fades
     * out, which is why every flow that makes llCheckout visible directly also sets this to 1.
     */
    @JvmField
    var currentStep = 0
    /**
     * Only read through ?. in goToStep. Until something assigns it, the half-expand request there
     * does nothing.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Passed unchanged to the payment fragment under "orderCreatedAt". It stays 0 unless something
     * assigns it before startPayment runs.
     */
    var orderCreatedAt: Long = 0L
    @JvmField
    var adapter: PaymentOptionsAdapter? = null

    /**
     * Read from the arguments in onViewCreated. showPriceBreakdown returns early while it is null,
     * and startPayment needs its itemId.
     */
    var item: Item? = null
    /**
     * Created lazily by showLoadingDialog and reused after that. Every other use goes through ?.,
     * so a dismiss call made before the first show does nothing.
     */
    @JvmField
    var loadingDialog: LoadingPopupWindow? = null
    /**
     * Written only by resumeAfterPayment, which stores its showDialog argument here.
     */
    @JvmField
    var resumedFromPayment = false
    /** Whether the payment that returned went through; set before the view model hears of it. */
    @JvmField
    var paymentOk = false

    /**
     * Kept as a field rather than a local like the other observers, and registered on errorEvent
     * in onViewCreated.
     */
    val errorObserver: Observer<in Throwable> = CheckoutErrorObserver(this, 0)

    /**
     * Wraps the default bottom-sheet dialog. The show listener and the key listener both receive
     * this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        dialog.setOnKeyListener(CheckoutKeyListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = EmbeddedCheckoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone keeps no view references past the view
        // lifecycle. It also makes later binding? calls do nothing.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // item and return_url are both required. If either is missing, the sheet dismisses itself
        // before any alert, step or observer is set up.
        item = requireArguments().getParcelable("item")
        val paymentResultPath = requireArguments().getString("return_url")

        if (item == null || paymentResultPath == null) {
            dismiss()
            return
        }

        // Copies the item into the view model's SavedStateHandle under the key "item".
        viewModel.savedStateHandle.set("item", item!!)

        binding!!.btnAllergensPositive.setOnClickListener(app.menu.NavigationClickListener(this, 2))

        // The allergens alert is always the first card in the list.
        binding!!.llAllergensList.addView(
            ReservationAlertView(
                requireContext(),
                R.drawable.ic_magic_bag,
                getString(R.string.allergens_popup_title),
                getString(R.string.allergens_popup_text),
                0,
            ),
        )

        if (item != null) {
            // A second card is added only when the pickup does not start today. Its text carries
            // the formatted date and time of intervalStart. intervalStart!! throws if the interval
            // has no start.
            if (!PickupTimeFormatter.isToday(item!!.pickupInterval.intervalStart!!)) {
                binding!!.llAllergensList.addView(
                    ReservationAlertView(
                        requireContext(),
                        R.drawable.ic_collection_timer,
                        getString(R.string.item_view_directions_certain_date_alert_header),
                        getString(
                            R.string.item_view_directions_certain_date_alert_description,
                            PickupTimeFormatter.formatDate(PickupTimeFormatter.parseDate(item!!.pickupInterval.intervalStart)),
                            PickupTimeFormatter.formatTime(PickupTimeFormatter.parseDate(item!!.pickupInterval.intervalStart)),
                        ),
                        1,
                    ),
                )
            }

            // The packaging option adds at most one more card and one analytics screen event. Both
            // fee variants log the same fee prompt screen but show different texts. Any other
            // value adds nothing.
            when (item!!.information.packagingOption) {
                PackagingOptions.MUST_BRING_PACKAGING -> {
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireContext(),
                            R.drawable.ic_recycler,
                            getString(R.string.item_view_directions_packaging_alert_header),
                            getString(
                                R.string.item_view_directions_packaging_alert_description,
                            ),
                            2,
                        ),
                    )
                    Analytics.trackEvent(AnalyticsScreen.SCREEN_PACKAGING_PROMPT)
                }
                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> {
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireContext(),
                            R.drawable.ic_packaging_fee_info,
                            getString(
                                R.string.item_view_packaging_additional_charge_alert_title,
                            ),
                            getString(
                                R.string.item_view_packaging_additional_charge_alert_description,
                            ),
                            2,
                        ),
                    )
                    Analytics.trackEvent(AnalyticsScreen.SCREEN_PACKAGING_FEE_PROMPT)
                }
                PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> {
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireContext(),
                            R.drawable.ic_packaging_fee_info,
                            getString(
                                R.string.item_view_packaging_additional_mandated_charge_alert_title,
                            ),
                            getString(
                                R.string.item_view_packaging_additional_mandated_charge_alert_description,
                            ),
                            2,
                        ),
                    )
                    Analytics.trackEvent(AnalyticsScreen.SCREEN_PACKAGING_FEE_PROMPT)
                }
                else -> {}
            }
        }
        // Add steps
        steps.add(binding!!.llAllergens)
        // This insertion order fixes the indices used by goToStep and by the start flows below.
        steps.add(binding!!.llCheckout)
        steps.add(binding!!.llPaymentOptions)

        // The start flags are checked in priority order: should_cancel, then
        // no_provider_installed, then user_aborted. If none is set, the sheet opens on step 0.
        val shouldCancel = requireArguments().getBoolean("should_cancel", false)
        if (shouldCancel) {
            // Posting defers the call until after onViewCreated has returned, so the observers
            // registered further down are already in place when goToStep runs.
            Handler(Looper.getMainLooper()).postDelayed({
                goToStep(1)
            }, 100)

            // The panels are switched without animation so the checkout shows from the first
            // frame. With currentStep at 1, the posted goToStep(1) fades llCheckout itself,
            // because the current and next views are the same.
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            currentStep = 1

            val showDialog = requireArguments().getBoolean("show_dialog", false)
            // This runs after the 100 ms step change. resumeAfterPayment cancels the pending order
            // and calls goToStep(1) once more.
            Handler(Looper.getMainLooper()).postDelayed({
                resumeAfterPayment(showDialog)
            }, 500)
        } else if (requireArguments().getBoolean("no_provider_installed", false)) {
            // No Provider Installed Flow
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            currentStep = 1
            // Same start as the cancel flow, but nothing is cancelled and no second task is
            // posted.
            Handler(Looper.getMainLooper()).postDelayed({
                goToStep(1)
            }, 100)
        } else if (requireArguments().getBoolean("user_aborted", false)) {
            // User Aborted Flow
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            currentStep = 1

            // Same panel switch as above. The animated step is posted after 500 ms instead of 100
            // ms.
            Handler(Looper.getMainLooper()).postDelayed({
                goToStep(1)
            }, 500)
        } else {
            currentStep = 0
        }

        // The buy button and both Google Pay buttons all call reserve. The Google Pay buttons are
        // nullable in the binding, so they are wired only when the layout contains them.
        Helpers.onClick(binding!!.btnBuy) {
            this.reserve()
        }
        binding!!.btnGooglePayWhite?.root?.let {
            Helpers.onClick(it) {
                this.reserve()
            }
        }
        binding!!.btnGooglePayBlack?.root?.let {
            Helpers.onClick(it) {
                this.reserve()
            }
        }

        // Unlike reserve, this path always calls createOrder(false) and leaves the buy button
        // untouched. The button stays disabled until setOtherPaymentEnabled(true) runs again, for
        // example in goToStep(1) once prices are loaded.
        Helpers.onClick(binding!!.btnPaymentOther) {
            this.showLoadingDialog()
            this.setOtherPaymentEnabled(false)
            Analytics.trackEvent(AnalyticsScreen.ACTION_SELECT_OTHER_PAYMENT_METHOD)
            viewModel.createOrder(false)
        }

        // Each observer receives this fragment and is registered against viewLifecycleOwner, the
        // view's lifecycle rather than the fragment's.
        val createOrderObserver = CreateOrderObserver(this)
        val selectionObserver = SelectionObserver(this, 1)
        val resultObserver = CheckoutErrorObserver(this, 1)
        val loadingObserver = LoadingObserver(this)
        val cancelObserver = AbortStateObserver(this, 1)
        val timeoutObserver = AbortStateObserver(this, 0)
        val stockObserver = PaymentUpdateObserver(this, 0)

        val model = viewModel
        model.cancelOrderState.observeEvent(viewLifecycleOwner, cancelObserver)
        model.errorEvent.observeEvent(viewLifecycleOwner, errorObserver)
        model.createOrderState.observeEvent(viewLifecycleOwner, createOrderObserver)
        model.orderReservedEvent.observeEvent(viewLifecycleOwner, selectionObserver)
        model.checkoutResultEvent.observeEvent(viewLifecycleOwner, resultObserver)
        model.loadingState.observeEvent(viewLifecycleOwner, loadingObserver)
        model.timeoutEvent.observeEvent(viewLifecycleOwner, timeoutObserver)
        model.stockState.observeEvent(viewLifecycleOwner, stockObserver)

        val storeName = model.getStoreName()
        // TextUtils.isEmpty is true for both null and "", so the label is hidden in either case.
        if (TextUtils.isEmpty(storeName)) {
            binding!!.tvStoreName.visibility = View.GONE
        } else {
            binding!!.tvStoreName.text = storeName
        }

        val checkoutItem = model.getItem()
        if (checkoutItem != null) {
            val itemName = DeviceInfo.getItemName(requireContext(), checkoutItem)
            if (TextUtils.isEmpty(itemName)) {
                binding!!.tvItemName.visibility = View.GONE
            } else {
                binding!!.tvItemName.text = itemName
            }
        }

        // Pickup time is filled only when the item has a state. Donations hide the whole pickup
        // row instead.
        val itemState = model.getItem()?.itemState
        if (itemState != null) {
            val pickupInterval = model.getItem()?.pickupInterval
            if (viewModel.isDonation) {
                binding!!.pickup.visibility = View.GONE
            } else if (pickupInterval != null) {
                binding!!.tvPickupTime.text =
                    PickupTimeFormatter.formatPickupInterval(requireContext(), pickupInterval, itemState, false)
            }
        }

        // The template takes two format arguments, the opening anchor and the closing tag. For
        // example, a template "Accept %sterms%s" would become "Accept <a href='…'>terms</a>".
        val link = "<a href='${RepositoryProvider.instance.config().termsUrl}'>"
        val termsTemplate = resources.getString(R.string.checkout_view_terms_and_privacy_policy)
        val newText = String.format(termsTemplate, link, "</a>")

        // The single-argument Html.fromHtml is deprecated from API 24, and FROM_HTML_MODE_LEGACY
        // is used on newer devices.
        val result: Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(newText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(newText)
            }

        // The Spanned returned by fromHtml is copied into a SpannableString because removeSpan and
        // setSpan need a Spannable.
        val spannableString = SpannableString(result)
        binding?.tvTerms?.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

        // Replace the plain links with handlers that open the in-app web view
        val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        // Each URLSpan is replaced by a LinkHandler covering the same start and end. The text
        // keeps its look, but taps go through LinkHandler.onClick.
        for (urlSpan in urlSpans) {
            val url = urlSpan.url
            val handler = LinkHandler(url)
            val start = spannableString.getSpanStart(urlSpan)
            val end = spannableString.getSpanEnd(urlSpan)
            spannableString.removeSpan(urlSpan)
            spannableString.setSpan(handler, start, end, 0)
        }

        // LinkMovementMethod is what lets the clickable spans receive taps.
        binding!!.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding!!.tvTerms.text = spannableString

        // The fee row is visible exactly when bankTransactionFee is non-null. For example, 2.5
        // becomes "2.5%" and shows the row, while null hides it.
        val bankTransactionFee = RepositoryProvider.instance.config().bankTransactionFee
        val bankTransactionFeeText = if (bankTransactionFee == null) null else "$bankTransactionFee%"
        Helpers.setVisible(binding!!.llFeeWarning, bankTransactionFeeText != null)

        // Buy stays disabled until goToStep(1) runs with prices loaded, or until
        // setupPaymentOptions runs.
        setBuyEnabled(false)

        // Only on first load: both quantity buttons start disabled. If prices and methods are
        // already in the view model, setup runs at once. Otherwise a loading popup shows, and
        // loadCheckout runs in viewModelScope, which is not cancelled when this view is destroyed.
        if (model.isFirstLoad) {
            setDecreaseEnabled(false)
            setIncreaseEnabled(false)

            // Check if price calculations are already loaded
            if (viewModel.priceCalculationsLoaded && viewModel.paymentMethods.isNotEmpty()) {
                loadingDialog?.dismissLoading()
                setupPaymentOptions()
            } else {
                showLoadingDialog()
                model.viewModelScope.launch {
                    model.loadCheckout()
                }
            }
        }

        // Donations always skip the alerts panel and override whatever step the start flags chose.
        // The first of the three amount toggles starts checked, and toggles one to three map to
        // quantities 1 to 3 through selectPaymentOption. The terms text and the normal quantity
        // selector are hidden.
        if (model.isDonation) {
            currentStep = 1
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE

            if (model.priceCalculationsLoaded) {
                binding!!.quantityAndPrice.visibility = View.VISIBLE
                binding!!.priceLoader.visibility = View.GONE
            } else {
                binding!!.quantityAndPrice.visibility = View.GONE
                binding!!.priceLoader.visibility = View.VISIBLE
            }
            Analytics.trackEvent(AnalyticsScreen.SCREEN_CHECKOUT)

            binding!!.donationOne.isChecked = true
            binding!!.donationTwo.isChecked = false
            binding!!.donationThree.isChecked = false
            binding!!.donationOne.setOnClickListener { selectPaymentOption(1) }

            binding!!.donationTwo.setOnClickListener { selectPaymentOption(2) }

            binding!!.donationThree.setOnClickListener { selectPaymentOption(3) }

            binding!!.tvTerms.visibility = View.GONE
            binding!!.tvSelectQuantity.text = resources.getString(R.string.checkout_view_label_donation_amount)
            binding!!.donationQuantitySelector.visibility = View.VISIBLE
            binding!!.quantitySelector.visibility = View.GONE
        }
    }

    /**
     * steps[step] and steps[currentStep] throw IndexOutOfBoundsException outside 0..2. For step 1,
     * the price row and both pay buttons appear only once price calculations are loaded; otherwise
     * the loader shows. Step 2 enables the option list. The current panel then fades to alpha 0
     * over 200 ms, and TransitionEndListener gets both views and the target step.
     */
    fun goToStep(step: Int) {
        val nextView = steps[step]
        val currentView = steps[currentStep]

        when (step) {
            1 -> {
                if (viewModel.priceCalculationsLoaded) {
                    binding!!.quantityAndPrice.visibility = View.VISIBLE
                    binding!!.priceLoader.visibility = View.GONE
                    setBuyEnabled(true)
                    setOtherPaymentEnabled(true)
                } else {
                    binding!!.quantityAndPrice.visibility = View.GONE
                    binding!!.priceLoader.visibility = View.VISIBLE
                }
            }
            2 -> {
                binding!!.priceLoader.visibility = View.GONE
                binding!!.optionList.isEnabled = true
            }
            else -> {}
        }

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        loadingDialog?.dismissLoading()

        // Fade out the current step, the end action brings in the next one
        val animator = currentView.animate().setDuration(200).alpha(0f)
        val listener = SimpleAnimatorListener()
        listener.endAction = TransitionEndListener(currentView, nextView, this, step)
        animator.setListener(listener).start()
    }

    /**
     * Clamps to [1, itemsAvailable], and the lower bound wins. A request of 5 with 3 available
     * gives 3, 0 gives 1, and with itemsAvailable at 0 the minimum is 0, which is raised to 1. It
     * then shows the price for that quantity, stores it in the view model and updates both
     * buttons.
     */
    fun selectQuantity(quantity: Int) {
        val selected =
            minOf(quantity, viewModel.itemsAvailable)
                .coerceAtLeast(1)

        val priceCalculation = viewModel.getPriceCalculation(selected)
        showPriceBreakdown(priceCalculation)

        viewModel.quantity = selected
        setIncreaseEnabled(selected < viewModel.itemsAvailable)
        // This compares against availableStock, a separate value from itemsAvailable. On a match,
        // the increase icon is tinted gray again, after setIncreaseEnabled has set its tint.
        if (selected == viewModel.availableStock) {
            binding?.let {
                ImageTint.setTint(
                    it.ivIncreaseQuantity,
                    ContextCompat.getColor(requireContext(), R.color.light_gray),
                )
            }
        }
        setDecreaseEnabled(selected > 1)
        // INVISIBLE keeps the label's space in the layout, so the rows around it do not shift.
        binding?.tvMaxAmountPerCustomer?.visibility = View.INVISIBLE
    }

    /**
     * showDialog is kept in resumedFromPayment, and the pending order is cancelled before the step
     * change.
     */
    fun resumeAfterPayment(showDialog: Boolean) {
        resumedFromPayment = showDialog
        viewModel.cancelOrder()
        goToStep(1)
    }

    /**
     * Clickability and tint change together: brand green when enabled, light gray when not.
     * Without a view, this does nothing.
     */
    fun setDecreaseEnabled(enabled: Boolean) {
        binding?.let {
            it.ivDecreaseQuantity.isClickable = enabled
            ImageTint.setTint(
                it.ivDecreaseQuantity,
                ContextCompat.getColor(
                    requireContext(),
                    if (enabled) R.color.brand_green_dark else R.color.light_gray,
                ),
            )
        }
    }

    /**
     * Same rule as setDecreaseEnabled, but it uses binding!! and throws when there is no view.
     */
    fun setIncreaseEnabled(enabled: Boolean) {
        binding!!.ivIncreaseQuantity.isClickable = enabled
        ImageTint.setTint(
            binding!!.ivIncreaseQuantity,
            ContextCompat.getColor(
                requireContext(),
                if (enabled) R.color.brand_green_dark else R.color.light_gray,
            ),
        )
    }

    /**
     * isEnabled and isClickable are set together so that the look and the response to taps match.
     */
    fun setOtherPaymentEnabled(enabled: Boolean) {
        binding!!.btnPaymentOther.isClickable = enabled
        binding!!.btnPaymentOther.isEnabled = enabled
    }

    fun setBuyEnabled(enabled: Boolean) {
        binding?.btnBuy?.isClickable = enabled
        binding?.btnBuy?.isEnabled = enabled
    }

    /**
     * The total with taxes for the stored quantity. It is null when the view model has no
     * calculation for that quantity.
     */
    fun getCurrentPrice(): Price? {
        val priceCalculation = viewModel.getPriceCalculation(viewModel.quantity)
        return priceCalculation?.priceIncludingTaxes
    }

    /**
     * One row of the price list. isEmphasized picks the text style in PriceAdapter, and only the
     * total row sets it.
     */
    inner class PriceLine(
        val label: String,
        val amount: String,
        val isEmphasized: Boolean,
    )

    /**
     * Builds the rows in this order: subtotal, one row per tax that has a description, then the
     * total, which always comes last and is emphasized. Two described taxes give four rows, and
     * showSalesTaxes false gives one row. showSalesTaxes!! throws when the item or its information
     * is missing.
     */
    fun showPriceBreakdown(priceCalculation: PriceCalculation?) {
        // Nothing to show without a calculation or an item
        val calculation =
            priceCalculation ?: return

        /**
         * Returns before any view is touched, so the loader stays visible.
         */
        if (item == null) {
            return
        }

        binding!!.priceLoader.visibility = View.GONE
        binding!!.quantityAndPrice.visibility = View.VISIBLE

        val priceLines =
            mutableListOf<PriceLine>().apply {
                // Add subtotal if taxes should be shown
                if (
                    viewModel.getItem()?.information?.showSalesTaxes!! &&
                    Helpers.hasItems(calculation.salesTaxes)
                ) {
                    add(
                        PriceLine(
                            resources.getString(R.string.checkout_view_label_subtotal_amount),
                            DistanceFormatter.formatPrice(calculation.priceExcludingTaxes),
                            false,
                        ),
                    )

                    calculation.salesTaxes?.forEach { tax ->
                        tax.taxDescription?.let { description ->
                            add(
                                PriceLine(
                                    description,
                                    DistanceFormatter.formatPrice(tax.taxAmount),
                                    false,
                                ),
                            )
                        }
                    }
                }

                // Add total
                add(
                    PriceLine(
                        resources.getString(R.string.checkout_view_label_total_amount),
                        DistanceFormatter.formatPrice(calculation.priceIncludingTaxes),
                        true,
                    ),
                )
            }

        // Update UI with price breakdown
        binding!!.priceParts.adapter =
            PriceAdapter(
                requireContext(),
                priceLines,
            )

        // Update quantity display
        if (!viewModel.isDonation) {
            // getSelectedQuantity parses this label back, so it must hold a plain integer.
            binding!!.tvSelectedQuantity.text = calculation.quantity.toString()
        }
    }

    /**
     * Reads paymentMethods[0], so it throws on an empty list. Saved_Payment_Method is true for a
     * VOUCHER provider or a saved Adyen method, while method name and provider are reported only
     * for saved cards. With a voucher at index 0, after setupPaymentOptions this sends Saved true,
     * name and provider null, default true, and then calls createOrder(true).
     */
    fun reserve() {
        setBuyEnabled(false)
        setOtherPaymentEnabled(false)
        showLoadingDialog()

        val savedPaymentMethod =
            viewModel.paymentMethods[0].paymentProvider.equals("VOUCHER") ||
                viewModel.paymentMethods[0].providerType.equals("adyenSavedPaymentMethod")
        val isSavedCard = viewModel.paymentMethods[0].providerType.equals("adyenSavedPaymentMethod")
        val properties = hashMapOf<String, Any?>("Saved_Payment_Method" to savedPaymentMethod)
        val paymentMethodName = if (isSavedCard) viewModel.paymentMethods[0].paymentType?.name else null
        val paymentProvider = if (isSavedCard) viewModel.paymentMethods[0].paymentProvider else null
        properties["Payment_Method"] = paymentMethodName
        properties["Payment_Provider"] = paymentProvider
        properties["Is_Default_Payment_Method"] = viewModel.defaultPaymentMethod != null
        Analytics.trackEventWithProperties(AnalyticsScreen.ACTION_CHECKOUT_RESERVE, properties)
        viewModel.createOrder(viewModel.defaultPaymentMethod != null)
    }

    /**
     * Without an item id, the sheet returns to the checkout panel with a toast. Otherwise the
     * arguments are packed and this sheet is dismissed. The payment fragment is shown on the
     * activity's fragment manager, not on childFragmentManager, because this fragment is going
     * away. returnUrl!! cannot fail here, since onViewCreated dismisses the sheet when it is null.
     */
    fun startPayment(selectedPaymentMethod: PaymentMethods) {
        val itemId = item?.information?.itemId
        if (itemId == null) {
            loadingDialog?.dismissLoading()
            resumeAfterPayment(false)
            goToStep(1)
            Toast.makeText(
                requireContext(),
                getString(R.string.generic_err_undefined_error),
                Toast.LENGTH_SHORT,
            ).show()
            return
        }

        val isDonation = viewModel.isDonation
        val returnUrl = requireArguments().getString("return_url")!!
        val createdAt = orderCreatedAt
        val paymentItemId = item!!.information.itemId!!
        val brainTreeToken = viewModel.brainTreeToken

        val paymentFragment = EmbeddedPaymentFragment()
        val args = Bundle()
        args.putParcelable("selectedPaymentMethod", selectedPaymentMethod)
        args.putBoolean("isDonation", isDonation)
        args.putString("returnUrl", returnUrl)
        args.putLong("orderCreatedAt", createdAt)
        args.putString("itemId", paymentItemId)
        args.putString("brainTreeToken", brainTreeToken)
        paymentFragment.arguments = args
        dismissAllowingStateLoss()
        paymentFragment.show(
            requireActivity().supportFragmentManager,
            "EmbeddedPaymentFragment",
        )
    }

    fun setupPaymentOptions() {
        // The price for one unit is shown first. Because paymentMethods[0] is read below, an empty
        // list throws.
        showPriceBreakdown(viewModel.getPriceCalculation(1))

        // Only show payment options if there are more than one
        setPaymentLayoutVisible(viewModel.paymentMethods.size > 1)

        // Check if item is sold out
        if (viewModel.itemsAvailable == 0) {
            // A sold-out item still moves to step 1, and the error dialog is attached to this
            // sheet's childFragmentManager.
            val args = Bundle()
            args.putInt("title", R.string.reservation_error_title_sold_out)
            args.putInt("message", R.string.reservation_error_description_sold_out)
            val errorDialog = ErrorDialogFragment()
            errorDialog.arguments = args
            errorDialog.show(childFragmentManager, "error_view")
            goToStep(1)
        } else {
            selectQuantity(1)
        }

        if (viewModel.isDonation) {
            // The three toggles are labelled with the totals for quantities 1, 2 and 3. textOn and
            // textOff get the same text, so a label does not change when its toggle is switched.
            val amountOne = viewModel.formatPriceIncludingTaxes(1)
            val amountTwo = viewModel.formatPriceIncludingTaxes(2)
            val amountThree = viewModel.formatPriceIncludingTaxes(3)
            // Update donation UI elements
            binding?.run {
                donationOne.text = amountOne
                donationOne.textOn = amountOne
                donationOne.textOff = amountOne
                donationOne.visibility = View.VISIBLE

                donationTwo.text = amountTwo
                donationTwo.textOn = amountTwo
                donationTwo.textOff = amountTwo
                donationTwo.visibility = View.VISIBLE

                donationThree.text = amountThree
                donationThree.textOn = amountThree
                donationThree.textOff = amountThree
                donationThree.visibility = View.VISIBLE
            }

            selectQuantity(1)
            setBuyEnabled(true)
        } else {
            // For normal items, set up quantity selector
            binding?.oldLayout?.visibility = View.VISIBLE

            // Steps of one from the label value. selectQuantity clamps the result to the stock; +
            // stops at the per-customer limit and says so.
            binding?.ivDecreaseQuantity?.setOnClickListener { selectQuantity(getSelectedQuantity() - 1) }
            binding?.ivIncreaseQuantity?.setOnClickListener(MultiActionClickListener(this, 0))

            setBuyEnabled(true)
        }

        // Two button templates: one with a slot for the card or voucher detail, and one plain
        // text.
        val buyWithFormat =
            getString(
                if (viewModel.isDonation) R.string.checkout_view_donate_button_with_card_nr else R.string.checkout_view_buy_button_pay_with_card_nr,
            )
        val buy =
            getString(
                if (viewModel.isDonation) R.string.checkout_view_donate_button else R.string.checkout_view_buy_button,
            )

        // Saved card that can be used directly
        if (viewModel.paymentMethods[0].providerType.equals("adyenSavedPaymentMethod") &&
            viewModel.paymentMethods[0].cardStatus == CardStatus.ACTIVE
        ) {
            setOtherPaymentVisible(true)
            setPaymentLayoutVisible(false)
            viewModel.defaultPaymentMethod = viewModel.paymentMethods[0]

            val buttonText = String.format(buyWithFormat, viewModel.paymentMethods[0].lastFourDigits)
            setBuyButtonText(buttonText)
        } else if (viewModel.paymentMethods[0].paymentProvider.equals("VOUCHER")) {
            setOtherPaymentVisible(true)
            setPaymentLayoutVisible(false)
            viewModel.defaultPaymentMethod = viewModel.paymentMethods[0]
            // recurringInfo!! and paymentType!! throw for a voucher that lacks either.
            val formattedPaymentMethod =
                viewModel.paymentMethods[0].recurringInfo!!
                    .getDisplayValue(viewModel.paymentMethods[0].paymentType!!)!!
            val buttonText = String.format(buyWithFormat, formattedPaymentMethod)
            setBuyButtonText(buttonText)
        } else {
            // Fallback when Google Pay can't be used
            val onGooglePayAvailabilityResult =
                CheckoutResultConsumer(this, buy, 0)

            // Try to load Google Pay as preferred option if available
            val googlePayMethod =
                viewModel.paymentMethods
                    .firstOrNull { it.paymentType == PaymentType.GOOGLEPAY }
            val paymentMethod: PaymentMethod? =
                if (googlePayMethod == null) {
                    null
                } else {
                    // The first GOOGLEPAY entry's adyenPayload is parsed as JSON by Adyen's
                    // PaymentMethod serializer. adyenPayload!! throws when it is missing.
                    PaymentMethod.SERIALIZER.deserialize(JSONObject(googlePayMethod.adyenPayload!!))
                }

            // Google Pay is tried only above API 22 and only when a GOOGLEPAY method was found.
            if (paymentMethod != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                val amount = Amount()

                val price = getCurrentPrice()
                // Currency and minor units come from the current total. For example, 3.99 in EUR
                // gives "EUR" and 399. An empty currency or 0 units shows a toast and falls back.
                amount.currency = price?.currency ?: ""
                amount.value = getCurrentPrice()?.minorUnits ?: 0

                if (amount.currency != "" && amount.value != 0) {
                    val googlePayConfig =
                        GooglePayConfigFactory(requireActivity(), this).create(
                            amount,
                            true,
                        )

                    // Check if GooglePay is available
                    GooglePayComponent.PROVIDER.isAvailable(
                        requireActivity().application,
                        paymentMethod,
                        googlePayConfig,
                        GooglePayMethodsCallback(
                            this,
                            googlePayMethod,
                            onGooglePayAvailabilityResult,
                        ),
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.generic_err_undefined_error,
                        Toast.LENGTH_SHORT,
                    ).show()
                    onGooglePayAvailabilityResult.accept(false)
                }
            } else {
                onGooglePayAvailabilityResult.accept(false)
            }
        }

        // Saved Adyen methods come first, then a header row with a null method when at least one
        // saved method exists, then the rest, keeping the original order within each group. For
        // example, [saved A, card B, saved C] becomes [A, C, HEADER, B].
        val adapterList = mutableListOf<PaymentMethodWrapper>()

        val newVoucherList = mutableListOf<PaymentMethodWrapper>()
        val newList = mutableListOf<PaymentMethodWrapper>()
        viewModel.paymentMethods.forEach {
            if (it.providerType == "adyenSavedPaymentMethod") {
                newVoucherList.add(PaymentMethodWrapper(it, ListOptionType.PAYMENT_OPTION))
            } else {
                newList.add(PaymentMethodWrapper(it, ListOptionType.PAYMENT_OPTION))
            }
        }

        if (newVoucherList.isNotEmpty()) {
            adapterList.addAll(newVoucherList)
            adapterList.add(PaymentMethodWrapper(null, ListOptionType.HEADER))
        }
        adapterList.addAll(newList)

        // The adapter is kept in a field. Both callbacks receive this fragment.
        adapter =
            PaymentOptionsAdapter(
                adapterList,
                PaymentOptionCallback(this),
                PaymentListCallback(this),
            )

        binding?.optionList?.adapter = adapter

        // These events are sent every time setupPaymentOptions runs, not only once per checkout.
        Analytics.trackEventWithProperties(
            AnalyticsScreen.CORE_PURCHASE_STARTED,
            hashMapOf<String, Any?>("Is_Donation" to viewModel.isDonation),
        )
        Analytics.trackEventWithProperties(
            AnalyticsScreen.BRAZE_CORE_PURCHASE_STARTED,
            hashMapOf<String, Any?>("Store_Name" to viewModel.getStoreName()),
        )
        // Reports the quantity selected when options are set up.
        viewModel.trackCheckoutScreen(viewModel.quantity)
    }

    /**
     * Checks exactly the toggle whose number matches, and uses that number as the quantity. It is
     * called from the donation click listeners with 1, 2 or 3.
     */
    fun selectPaymentOption(position: Int) {
        binding!!.donationOne.isChecked = (position == 1)
        binding!!.donationTwo.isChecked = (position == 2)
        binding!!.donationThree.isChecked = (position == 3)
        selectQuantity(position)
    }

    /**
     * For donations, the first checked toggle wins, and 3 is returned when neither of the first
     * two is checked. For items, the label is parsed, and toInt throws NumberFormatException if
     * the label is not an integer.
     */
    fun getSelectedQuantity(): Int {
        if (viewModel.isDonation) {
            return when {
                binding!!.donationOne.isChecked -> 1
                binding!!.donationTwo.isChecked -> 2
                else -> 3
            }
        }
        return binding!!.tvSelectedQuantity.text.toString().toInt()
    }

    /**
     * Hides the options section with GONE, so it takes no space.
     */
    fun setPaymentLayoutVisible(visible: Boolean) {
        binding?.llPaymentMethods?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOtherPaymentVisible(visible: Boolean) {
        binding?.btnPaymentOther?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPayButtonVisible(visible: Boolean) {
        binding?.btnBuy?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the black Google Pay button is toggled. The white one keeps the visibility set in the
     * layout.
     */
    fun setGooglePayVisible(visible: Boolean) {
        binding?.btnGooglePayBlack?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Setting the text also makes the buy button visible.
     */
    fun setBuyButtonText(text: String) {
        binding?.btnBuy?.visibility = View.VISIBLE
        binding?.btnBuy?.text = text
    }

    /**
     * Does nothing when the fragment has no context or the hosting activity, found from that
     * context, is finishing. The popup is created once and anchored to this fragment's view, and
     * requireView throws if there is none.
     */
    fun showLoadingDialog() {
        if (context == null) return
        if ((FragmentComponentManager.findActivity(requireContext()) as Activity).isFinishing) return
        if (loadingDialog == null) loadingDialog = LoadingPopupWindow(requireContext())
        loadingDialog!!.showAtAnchor(requireView())
    }

    /**
     * Ignored when the fragment is not added, because requireActivity and requireView would throw.
     */
    fun showErrorPopup(title: Int) {
        if (!isAdded) return
        ConfirmPopupBuilder(requireActivity()).apply {
            setTitleRes(title)
            setPositiveTextRes(android.R.string.ok)
            dismissible = true
            setAnchorView(requireView())
            show()
        }
    }

    /**
     * Same guard as showErrorPopup. Here the positive button uses the canceled-order label, and a
     * description is shown.
     */
    fun showErrorPopupWithDetail(
        title: Int,
        description: Int,
    ) {
        if (!isAdded) return
        ConfirmPopupBuilder(requireActivity()).apply {
            setTitleRes(title)
            setDescriptionRes(description)
            setPositiveTextRes(R.string.order_has_been_canceled_popup_btn)
            dismissible = true
            setAnchorView(requireView())
            show()
        }
    }

    /**
     * Resource id 0 is passed because getView inflates its own row layout. A recycled convertView
     * is reused, and both text views get the same style, chosen by isEmphasized.
     */
    inner class PriceAdapter(context: Context, val items: List<PriceLine>) :
        ArrayAdapter<PriceLine>(context, 0, items) {
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.checkout_price_part_view, parent, false)
            val item = items[position]

            val style = if (item.isEmphasized) R.style.body_medium_black else R.style.body_small_medium_gray

            view.findViewById<TextView>(R.id.tvLabel).apply {
                TextViewCompat.setTextAppearance(this, style)
                text = item.label
            }

            view.findViewById<TextView>(R.id.tvAmount).apply {
                TextViewCompat.setTextAppearance(this, style)
                text = item.amount
            }

            return view
        }
    }

    /**
     * On tap it first checks the network and shows a toast when offline. It opens the in-app web
     * view only if the URL equals the privacy or terms URL in the current config. Any other URL
     * does nothing.
     */
    inner class LinkHandler(url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            if (!DeviceInfo.isNetworkAvailable(requireContext())) {
                Toast.makeText(
                    context,
                    requireContext().getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                    Toast.LENGTH_SHORT,
                ).show()
                return
            }
            val url: String = getURL()
            val settings = RepositoryProvider.instance
            if (url == settings.config().privacyUrl) {
                WebViews.openInWebView(
                    requireActivity(),
                    "privacy",
                    url,
                    R.string.webview_privacy_title,
                )
            } else if (url == settings.config().termsUrl) {
                WebViews.openInWebView(
                    requireActivity(),
                    "termsAndConditions",
                    url,
                    R.string.webview_terms_and_condition_title,
                )
            }
        }
    }
}

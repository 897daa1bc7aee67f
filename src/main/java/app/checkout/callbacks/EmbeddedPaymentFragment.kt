package app.checkout.callbacks

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.config.AnalyticsStore
import app.checkout.payment.PaymentState
import app.customview.LoadingPopupWindow
import app.database.RepositoryProvider
import app.databinding.PaymentSheetBinding
import app.payment.ResumePaymentData
import app.prefs.AppPreferences
import app.util.DeviceInfo
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.l1_2
import dialogs.CheckoutSheet
import kotlinx.coroutines.launch

/**
 * The payment sheet (shown under the tag "EmbeddedPaymentFragment"): it routes the method chosen
 * in the checkout sheet to its flow
 * (PaymentShowListener), pays the reserved order with what that flow authorized and opens the
 * purchase success screen, or reports the failure and hands back to the checkout sheet.
 */
open class EmbeddedPaymentFragment : HiltBottomSheetFragment() {
    companion object {
        fun newInstance(
            activityTheme: Int, clientToken: String, paymentAmount: String, resumed: Boolean,
            isItemViewParent: Boolean, tappedButtonId: String?, itemId: String?
        ) = EmbeddedPaymentFragment().apply {
            arguments = Bundle().apply {
                putInt("activityTheme", activityTheme)
                putString("brainTreeToken", clientToken)
                putString("paymentAmount", paymentAmount)
                putBoolean("resumePaymentFlow", resumed)
                putBoolean("isItemViewParent", isItemViewParent)
                putString("tappedButtonId", tappedButtonId)
                putString("itemId", itemId)
            }
        }
    }

    val viewModel by viewModels<PaymentViewModel>()
    private val checkoutViewModel by activityViewModels<EmbeddedCheckoutViewModel>()
    @JvmField var binding: PaymentSheetBinding? = null
    @JvmField var paymentMethods: PaymentMethods? = null
    @JvmField var loadingDialog: LoadingPopupWindow? = null
    @JvmField var googlePayComponent: GooglePayComponent? = null
    @JvmField var braintreeClient: BraintreeClient? = null
    @JvmField var threeDSecureClient: l1_2? = null
    @JvmField var awaitingRedirect = false
    @JvmField var redirect: RedirectComponent? = null
    var authorizationPayload: AuthorizationPayload? = null
    /** The store of a resumed order, as the backend has it (this screen's checkout has no item). */
    private var resumedStoreName: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(PaymentShowListener(this))
        dialog.setOnKeyListener(BackKeyListener(this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentMethods = requireArguments().getParcelable("selectedPaymentMethod")
        // The order was reserved by the checkout sheet, whose view model the activity keeps.
        checkoutViewModel.getOrderId()?.let { viewModel.savedState["orderId"] = it }
        viewModel.selectedQuantity = checkoutViewModel.quantity
        viewModel.priceCalculations = checkoutViewModel.getPriceCalculations()
        braintreeClient = BraintreeClient()
        binding!!.closeButton.setOnClickListener { closeSheet(false) }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            updatePriceDisplay()
            startProviderFlow(state)
        }
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result is PaymentState.Success) {
                setProgressVisible(false)
                // The success screen raises the saved bags by the quantity and walks the destinations to the receipt; a
                // donation's thanks the store given to instead.
                val donation = requireArguments().getBoolean("isDonation")
                startActivity(Intent(requireContext(), if (donation) DonationSuccessActivity::class.java else PurchaseSuccessActivity::class.java)
                    .putExtra("STORE_NAME", resumedStoreName ?: checkoutViewModel.getItem()?.store?.storeName).putExtra("RECEIPT_ID", result.orderId).putExtra("QUANTITY", viewModel.selectedQuantity)
                    .putStringArrayListExtra("DESTINATIONS", destinations()))
                dismissAllowingStateLoss()
            } else {
                onPaymentFailed()
            }
            AppPreferences.clearResumePaymentData()
        }
        setupRedirect()
    }

    /** The screens Continue walks to the receipt: the opt-ins the user has not answered yet, the impact prompt until seen. */
    private fun destinations(): ArrayList<String> {
        val user = RepositoryProvider.instance.user()
        val steps = arrayListOf<String>()
        if (user.wantsOrderEmails == null) steps += "EMAIL_EXPLANATION"
        if (user.phoneNumber.isNullOrEmpty() && AppPreferences.getShowPhonePrompt()) steps += listOf("PHONE_EXPLANATION", "PHONE_PROMPT")
        if (!AppPreferences.getImpact().hasClickedOnImpactPrompt) steps += "IMPACT"
        steps += "RECEIPT"
        return steps
    }

    /**
     * Redirects (a redirect method pays with its payload at once: startProviderFlow): the redirect of a pending answer is
     * stored (resume data, paymentdata row) and opened outside the app, and its return, which the item
     * screen hands on, is sent for the started payment. A sheet opened to resume a payment takes the
     * stored one and the return that opened the item screen.
     */
    private fun setupRedirect() {
        redirect = RedirectComponent().apply {
            observe(viewLifecycleOwner, ActionResultObserver(this@EmbeddedPaymentFragment, 0))
            observeErrors(viewLifecycleOwner, PaymentResultObserver(this@EmbeddedPaymentFragment, 0))
        }
        viewModel.action.observe(viewLifecycleOwner) { action ->
            // Taken once: a view made anew does not open the page again.
            if (action == null) return@observe
            viewModel.action.value = null
            val args = requireArguments()
            AppPreferences.setResumePaymentData(ResumePaymentData(System.currentTimeMillis(), paymentMethods!!, viewModel.getOrderId()!!,
                viewModel.getPaymentId()!!, args.getBoolean("isDonation"), args.getString("returnUrl").orEmpty(), args.getString("itemId").orEmpty(), true))
            viewModel.state.value?.let { viewModel.storeInterrupted(it) }
            awaitingRedirect = true
            redirect!!.handleAction(requireActivity(), action)
        }
        if (requireArguments().getBoolean("resumePaymentFlow")) {
            val data = AppPreferences.getResumePaymentData()
            paymentMethods = data.selectedPaymentMethod
            viewModel.paymentMethods = data.selectedPaymentMethod
            viewModel.savedState["orderId"] = data.orderId
            // the checkout sheet that a failure brings back aborts it
            checkoutViewModel.savedStateHandle["orderId"] = data.orderId
            // The resumed order's quantity and store, as the backend has them, before its return is sent; when the
            // order can't be read, the return is sent with those the sheet has (a sheet gone meanwhile sends none).
            viewLifecycleOwner.lifecycleScope.launch {
                runCatching { AnalyticsStore(requireContext()).getOrder(data.orderId) }.getOrNull()?.let { order ->
                    viewModel.selectedQuantity = order.quantity ?: 1
                    resumedStoreName = order.storeName
                }
                activity?.intent?.takeIf { it.data != null }?.let { redirect!!.handleIntent(it) }
            }
        }
    }

    fun prepareSheet() {
        binding?.btnPay?.isEnabled = false
        binding?.paymentContainer?.removeAllViews()
    }

    /** Readies the sheet for a payment that is about to be sent. */
    fun prepareForPayment() = setProgressVisible(true)

    fun setProgressVisible(visible: Boolean) {
        binding?.progress?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.btnPay?.isEnabled = !visible
    }

    /** The total to pay, in major units. */
    fun getPrice(): Double {
        val price = viewModel.calculatePrice(viewModel.selectedQuantity)?.priceIncludingTaxes ?: return 0.0
        return price.minorUnits / Math.pow(10.0, price.decimals.toDouble())
    }

    fun updatePriceDisplay() = updateSummary()

    fun updateSummary() {
        val type = paymentMethods?.paymentType ?: return
        setPaymentOptionLabel(type.titleResId, app.format.DistanceFormatter.format(getPrice(), 0, 2))
    }

    fun setPaymentOptionLabel(titleResId: Int, price: String) {
        binding?.tvPaymentOption?.text = "${getString(titleResId)} · $price"
    }

    /** Pays the reserved order with what the chosen method authorized. */
    fun authorizePayment(payload: AuthorizationPayload) {
        setProgressVisible(true)
        authorizationPayload = payload
        viewModel.pay(payload)
    }

    /** Pays with a stored token (a saved card confirmed without biometrics). */
    fun authorizePayment(token: String) = authorizePayment(AuthorizationPayload(isCheckoutWithGooglePayNative = false,
        paymentType = paymentMethods?.paymentType?.name, source = "adyenAuthorizationPayload", paymentData = token))

    fun getPaymentState() = viewModel

    fun submitPayment() = completePayment()

    /** Pays with the payload that the provider's callback set. */
    fun completePayment() {
        authorizationPayload?.let { authorizePayment(it) }
    }

    fun handleError(error: Exception) {
        DeviceInfo.logError(error)
        onPaymentFailed()
    }

    /** The failed path: a message, and the checkout sheet comes back so that the order can be aborted. */
    fun onPaymentFailed() {
        setProgressVisible(false)
        loadingDialog?.dismissLoading()
        context?.let { Toast.makeText(it, R.string.payment_error_payment_failed, Toast.LENGTH_SHORT).show() }
        closeSheet(true)
    }

    fun closeSheet(paymentFailed: Boolean) {
        if (!isAdded) return
        val host = activity as? CheckoutSheet.CheckoutSheetListener
        dismissAllowingStateLoss()
        val itemScreen = host as? ItemViewActivity
        if (checkoutViewModel.getItem() != null || itemScreen == null) {
            host?.showCheckout(checkoutViewModel.getItem(), "", paymentFailed)
            return
        }
        // A resumed payment's checkout sheet is the item screen's item, which may still be loading.
        itemScreen.viewModel.item.observe(itemScreen, object : Observer<Item> {
            override fun onChanged(value: Item) {
                itemScreen.viewModel.item.removeObserver(this)
                itemScreen.showCheckout(value, "", paymentFailed)
            }
        })
    }

    fun onRedirectReturned() {
        awaitingRedirect = false
    }

    fun redirectComponent(): RedirectComponent? = redirect

    /** The Google Pay screen's answer (request 1245). */
    fun onPaymentResult(resultCode: Int, data: Intent?) {
        val component = googlePayComponent ?: return
        component.observe(this, ScreenObserver(this, 0))
        component.handleActivityResult(resultCode, data)
    }
}

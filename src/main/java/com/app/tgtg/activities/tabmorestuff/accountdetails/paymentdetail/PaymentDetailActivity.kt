/*
 * Shows the user's saved payment cards in two lists, active and expired, plus a third list of
 * active vouchers. onCreate builds the three RecyclerViews, attaches one shared click hook to both
 * card lists, starts a voucher fetch and subscribes observers to the view model's LiveData. Each
 * onResume with a network connection fetches the cards inside the view model's scope and writes
 * them to paymentMethods. The observer on that LiveData splits the cards and refills the adapters.
 * The observers use the card adapters with !!, so they must be registered after onCreate creates
 * those adapters.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import adapter.ItemListAdapter
import app.api.ServerHolder
import app.bootstrap.AppComponent
import app.checkout.payment.PaymentRepository
import app.database.RepositoryProvider
import app.listener.DebouncedClickListener
import app.paymentadapters.PaymentMethodsAdapter
import app.paymentdetail.injection.PaymentMethodItem
import app.repository.VoucherRepository
import app.util.DeviceInfo
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.util.NoScrollLayoutManager
import databinding.PaymentDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.SafeItemClickListener
import payment.PaymentMethodMapper
import app.paymentdetail.injection.InjectableActivity
import ui.PaymentMethodEventHook
import ui.VoucherClickListener
import util.applyStatusBarColor
import util.hideSoftKeyboard
import voucher.VoucherItem
import java.util.LinkedList

class PaymentDetailActivity : InjectableActivity() {
    // region Private Var
    lateinit var binding: PaymentDetailBinding
    @JvmField
    var paymentMethodsAdapter: ItemListAdapter<PaymentMethodItem>? = null
    private var expiredMethodsAdapter: ItemListAdapter<PaymentMethodItem>? = null
    private val voucherAdapter = ItemListAdapter<VoucherItem>()
    val viewModel: PaymentDetailViewModel by viewModels()
    private val messagesObserver = Observer<String> { message ->
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    private val paymentMethodsObserver = Observer<ArrayList<PaymentMethods>> { paymentMethods ->
        binding.loadingAnimation.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        // partition puts cards whose status is EXPIRED in the first list and cards with any other
        // status in the second. For example, three cards with one expired give two active rows,
        // one expired row and a visible expired section.
        val (expired, active) = paymentMethods.map { PaymentMethodItem(it) }.partition { it.paymentMethods.cardStatus == CardStatus.EXPIRED }
        // The !! here depends on onCreate having created both card adapters before the observers
        // are registered at its end.
        show(paymentMethodsAdapter!!, active)
        show(expiredMethodsAdapter!!, expired)
        binding.expiredLayout.visibility = if (expired.isEmpty()) View.GONE else View.VISIBLE
        // The add-card label depends on the full list, not on the active part, so if every card is
        // expired the label stays hidden.
        setAddCardLabelVisible(paymentMethods.isEmpty())
    }
    /**
     * Only the flag is used; the Int half of the pair is ignored.
     */
    private val screenObserver = Observer<Pair<Boolean, Int>> { (visible, _) ->
        binding.loadingAnimation.visibility = if (visible) View.VISIBLE else View.GONE
    }
    /**
     * Only the string resource is used; the flag is ignored.
     */
    private val actionObserver = Observer<Pair<Boolean, Int>> { (_, messageRes) ->
        showToast(messageRes)
    }
    // endregion

    // region Public

    fun setAddCardLabelVisible(visible: Boolean) {
        binding.tvAddCardLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showToast(@StringRes resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    // Read by the shared observers' payment-details kinds (ScreenObserver, PaymentUpdateObserver,
    // IssuerListObserver).
    fun showEmptyState(show: Boolean) = setAddCardLabelVisible(show)

    fun showNoSavedMethods(show: Boolean) = setAddCardLabelVisible(show)

    fun showError(messageRes: Int) = showToast(messageRes)

    @JvmField
    var savedMethodsAdapter: PaymentMethodsAdapter? = null
    @JvmField
    var expiredSectionAdapter: PaymentMethodsAdapter? = null
    // endregion

    // region Private

    private fun <T : ItemListAdapter.Item> show(adapter: ItemListAdapter<T>, items: List<T>) {
        // Replaces the adapter's whole contents rather than merging, and then notifies a range
        // that starts at 0 and covers the new item count.
        adapter.items.clearItems()
        adapter.items.addItems(items)
        adapter.notifyRangeChanged(0, items.size, null)
    }

    /** The expired section stays hidden until expired cards arrive. */
    private fun setupViews() {
        binding.expiredLayout.visibility = View.GONE
    }

    private fun getVoucherList() {
        // Runs in lifecycleScope, so the job is cancelled when the activity is destroyed. Every
        // throwable, including one from the null checks below, goes to DeviceInfo.showError.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val voucherList = VoucherRepository(ServerHolder.api(), RepositoryProvider.instance).getVoucherList()
                // A null response or a null vouchers array throws here and is reported through the
                // catch.
                addVouchers(voucherList!!.vouchers!!)
            } catch (e: Throwable) {
                DeviceInfo.showError(this@PaymentDetailActivity, e)
            }
        }
    }

    private fun addVouchers(vouchers: Array<Voucher>) {
        val items = ArrayList<VoucherItem>()
        for (voucher in vouchers) {
            // Only ACTIVE vouchers get a row. For example, four vouchers with one in another state
            // produce three rows.
            if (voucher.state == VoucherState.ACTIVE) {
                items.add(VoucherItem(voucher))
            }
        }
        voucherAdapter.items.clearItems()
        voucherAdapter.items.addItems(items)
        voucherAdapter.notifyRangeChanged(0, items.size, null)
    }
    // endregion

    // region Overrides
    override fun onBackPressed() {
        hideSoftKeyboard()
        super.onBackPressed()
        // Called after super.onBackPressed so that the slide animation applies to this screen's
        // exit.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView; once content is set, the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = PaymentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.setText(R.string.payment_methods_toolbar_title)

        // One hook instance serves both card lists, so a click on an active or an expired card is
        // handled the same way.
        val paymentMethodClickListener = PaymentMethodEventHook(this)

        paymentMethodsAdapter = ItemListAdapter()
        binding.rvPaymentMethods.apply {
            adapter = paymentMethodsAdapter
            layoutManager = NoScrollLayoutManager(this@PaymentDetailActivity)
        }
        // Register the click hook in the adapter's event hook list
        val methodsAdapter = paymentMethodsAdapter!!
        // eventHooks can be null on a new adapter, so the list is created before the hook is
        // added.
        if (methodsAdapter.eventHooks == null) {
            methodsAdapter.eventHooks = LinkedList()
        }
        methodsAdapter.eventHooks.add(paymentMethodClickListener)

        expiredMethodsAdapter = ItemListAdapter()
        binding.rvExpiredPaymentMethods.apply {
            adapter = expiredMethodsAdapter
            layoutManager = NoScrollLayoutManager(this@PaymentDetailActivity)
        }
        expiredMethodsAdapter?.let { expiredAdapter ->
            if (expiredAdapter.eventHooks == null) {
                expiredAdapter.eventHooks = LinkedList()
            }
            expiredAdapter.eventHooks.add(paymentMethodClickListener)
        }

        binding.rvActiveVouchers.apply {
            adapter = voucherAdapter
            layoutManager = NoScrollLayoutManager(this@PaymentDetailActivity)
        }

        getVoucherList()
        // The label and the content stay hidden until the first card list reaches
        // paymentMethodsObserver, which shows the scroll view.
        binding.tvAddCardLabel.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        }

        binding.tvAddVoucherLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_add_circle_24dp), null, null, null)

        val voucherClickListener = VoucherClickListener(this)
        voucherAdapter.itemClickListener = SafeItemClickListener(voucherClickListener)

        binding.clAddVoucher.setOnClickListener(DebouncedClickListener {
            startActivity(Intent(this, AddVoucherActivity::class.java))
        })
        window.applyStatusBarColor(this, android.R.color.white)
        setupViews()

        // The observers are bound to this activity's lifecycle and are only called while it is at
        // least started.
        viewModel.messages.observe(this, messagesObserver)
        viewModel.paymentMethods.observe(this, paymentMethodsObserver)
        viewModel.screenEvents.observe(this, screenObserver)
        viewModel.actionEvents.observe(this, actionObserver)
    }

    override fun onResume() {
        super.onResume()
        // When offline, nothing is fetched. The loader is hidden and a toast is shown, and the
        // lists keep whatever they last displayed.
        if (DeviceInfo.isNetworkAvailable(this)) {

            // Payment methods
            val model = viewModel
            val request = PaymentMethodMapper.buildPaymentMethodsRequest()
            // Runs in viewModelScope, so the fetch is tied to the view model's lifetime rather
            // than the activity's. A result goes to paymentMethods and reaches
            // paymentMethodsObserver. A failure's message goes to messages, which messagesObserver
            // shows as a toast.
            model.viewModelScope.launch {
                try {
                    // biodataAccess!! throws if the view model's DAO was never set, and that
                    // failure is turned into a message by the catch. The cart DAO comes from the
                    // application's generated component, cast to AppComponent.
                    model.paymentMethods.value = PaymentRepository(model.biodataAccess!!, ((application as MainApplication).generatedComponent() as AppComponent).provideCartDao()).getPaymentMethods(request)
                } catch (e: Throwable) {
                    model.messages.value = e.message
                }
            }

            // Vouchers
            getVoucherList()
        } else {
            binding.loadingAnimation.visibility = View.GONE
            showToast(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
        }
    }
    // endregion
}

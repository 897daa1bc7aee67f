/*
 * Routing contract that the main screen's presenter and click listeners call: it swaps the
 * fragment in the content frame, looks fragments up by tag, and opens the other screens.
 */
package app.main

import app.menu.BaseFragment
import com.app.tgtg.model.local.StoreFilter
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.voucher.response.VoucherDetails

/**
 * The main screen's routes: the fragment shown in its content frame and the screens it opens.
 */
interface MainNavigator {
    /**
     * MainPresenter.attachView passes its view here before it sets the bottom bar's listeners.
     */
    fun attachView(view: MainView)

    fun showFragment(fragment: BaseFragment)

    fun findFragment(tag: String): BaseFragment?

    fun getCurrentFragment(): BaseFragment?

    fun getCurrentDestinationName(): String

    fun openFilter(filter: StoreFilter)

    fun openServerMessage()

    fun openVoucher(voucher: VoucherDetails)

    fun openOrder(order: Order)

    fun openOrderList()

    /**
     * The More tab's Receipts button reaches this through ItemsClickListener kind 1.
     */
    fun openInactiveOrderList()

    fun openLocationPicker()

    fun openPostPurchaseImpact()

    fun openEmailPrompt()

    fun openEmailExplanation()

    fun openPhonePrompt()

    fun openPhoneExplanation()

    fun openOptInPush()

    fun openOptInNewsletter()
}

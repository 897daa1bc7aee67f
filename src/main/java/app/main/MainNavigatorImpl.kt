/*
 * Turns navigation requests from the main screen into Android calls on the hosting MainActivity.
 * Most methods build an Intent with extras, start an activity (some for a result under a fixed
 * request code) and then set the transition animation. Fragment navigation goes through the
 * activity's support FragmentManager and uses each fragment's screen name as its tag. The current
 * screen is kept in a companion-object field shared by every instance: showFragment writes it, and
 * getCurrentFragment and getCurrentDestinationName read it.
 */
package app.main

import android.content.Intent
import app.analytics.showVoucherScreen
import app.database.LocalStore
import app.menu.BaseFragment
import app.optin.OptInContext
import app.util.DeviceInfo
import app.util.ScreenName
import com.app.tgtg.R
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.optin.OptInActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.postpurchase.email.EmailPromptActivity
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import com.app.tgtg.activities.postpurchase.phone.PhonePromptActivity
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity
import com.app.tgtg.activities.tabmorestuff.orders.ui.OrderListView
import com.app.tgtg.model.local.StoreFilter
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.voucher.response.VoucherDetails

/**
 * A navigator used by the [MainPresenter] to navigate.
 */
class MainNavigatorImpl(
    private val activity: MainActivity
) : MainNavigator {

    /**
     * Set only by attachView. JvmField exposes it to Java callers as a plain public field.
     */
    @JvmField
    var view: MainView? = null

    /**
     * The filter travels as its parcelable form under the key "filter", and its result comes back
     * to MainActivity under request code 654.
     */
    override fun openFilter(filter: StoreFilter) {
        val intent = Intent(activity, FilterActivity::class.java)
        intent.putExtra("filter", filter.toParcelable())
        activity.startActivityForResult(intent, 654)
        // overridePendingTransition has to follow the start call to affect it. Here the new screen
        // slides up from the bottom while the main screen stays in place.
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
    }

    override fun findFragment(tag: String): BaseFragment? {
        // Returns null when no fragment has this tag. A tagged fragment that is not a BaseFragment
        // makes the cast throw ClassCastException.
        return activity.supportFragmentManager.findFragmentByTag(tag) as BaseFragment?
    }

    override fun getCurrentDestinationName(): String {
        // Reads the shared companion field, which is BROWSE until the first showFragment call.
        return currentDestination.name
    }

    override fun openServerMessage() {
        val intent = Intent(activity, ServerMessageActivity::class.java)
        intent.putExtra("MESSAGE_URL", "https://google.com/")
        // LocalStore.instance must already be set, otherwise the !! throws NullPointerException.
        // BLOCK_APP takes the cached settings value as it is when the screen opens.
        intent.putExtra("BLOCK_APP", LocalStore.instance!!.cachedSettings().blockApp)
        activity.startActivity(intent)
    }

    override fun openPhoneExplanation() {
        // Passes a single-entry DESTINATIONS list together with fixed RECEIPT_ID and STORE_NAME
        // strings.
        val intent = Intent(activity, PhoneExplanationActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", arrayListOf("PHONE_EXPLANATION"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName")
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openVoucher(voucher: VoucherDetails) {
        // Starting the voucher screen is left to showVoucherScreen with fixed flag arguments. The
        // following transition call applies to whatever that call launched.
        activity.showVoucherScreen(
            voucher, true, false
        )
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun showFragment(fragment: BaseFragment) {
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // When leaving MY_STORE, the new fragment is added on top and the MY_STORE fragment stays
        // in content_frame. From any other screen, replace removes what is in the container first.
        // For example, MY_STORE to BROWSE adds, and BROWSE to MY_STORE replaces.
        if (currentDestination == ScreenName.MY_STORE) {
            transaction.add(
                R.id.content_frame, fragment,
                fragment.screenName.name
            )
        } else {
            transaction.replace(
                R.id.content_frame,
                fragment, fragment.screenName.name
            )
        }
        // Updated before commit. Because commit is scheduled and not run immediately,
        // currentDestination can name a fragment that is not attached yet.
        currentDestination = fragment.screenName
        transaction.commit()

        // After the transaction runs, a mismatch means a later showFragment call changed the
        // shared currentDestination in between. For example, showFragment(A) and then
        // showFragment(B) before A commits makes A's callback see B. The mismatch is only logged.
        transaction.runOnCommit(object : Runnable {
            override fun run() {
                if (fragment.screenName != currentDestination) {
                    DeviceInfo.logError(
                        java.lang.RuntimeException(
                            String.format(
                                "MainNavigator.showFragment(%s) did not work. %s was shown instead.",
                                fragment.screenName, currentDestination
                            )
                        )
                    )
                }
            }
        })
    }

    override fun getCurrentFragment(): BaseFragment? {
        // The lookup only works because showFragment tags every fragment with screenName.name.
        var fragment =
            activity.supportFragmentManager.findFragmentByTag(currentDestination.name) as BaseFragment?
        if (fragment == null) {
            // Lists every fragment the manager holds, one per line, so the error report shows what
            // was present instead.
            val availableFragments = StringBuilder()
            val fragments = activity.supportFragmentManager.fragments
            for (fragmentInCheck in fragments) {
                availableFragments.append(fragmentInCheck.toString()).append("\n")
            }
            DeviceInfo.logError(
                NullPointerException(
                    String.format(
                        "MainNavigator.getCurrentFragment() gave a null fragment with tag %s while these fragments were available {\n%s\n}",
                        currentDestination.name, availableFragments.toString()
                    )
                )
            )
            // As a fallback, a fragment for the current destination is obtained from the activity,
            // so callers still get a non-null result after the error is logged.
            fragment = activity.createFragment(currentDestination)
        }
        return fragment
    }

    override fun openOrderList() {
        val activity = this.activity

        // Uses request code 1000, which openInactiveOrderList shares, so a result handler cannot
        // tell the two apart by code alone.
        activity.startActivityForResult(
            Intent(
                activity,
                OrderListView::class.java
            ), 1000
        )
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openLocationPicker() {
        val activity = this.activity

        val intent = Intent(activity, LocationPickerActivity::class.java)
        intent.putExtra("IS_ONBOARDING", false)
        // IS_ONBOARDING is false because the picker is opened from the main screen. The result
        // arrives under request code 1212.
        activity.startActivityForResult(intent, 1212)
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
    }

    override fun openOrder(order: Order) {
        val intent = Intent(activity, OrderActivity::class.java)
        intent.putExtra("ORDERID", order.orderId)
        // Only the order id is passed, under ORDERID, and the result arrives under request code
        // 333.
        activity.startActivityForResult(intent, 333)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun attachView(view: MainView) {
        this.view = view
    }

    override fun openPostPurchaseImpact() {
        val intent = Intent(activity, PostPurchaseImpactActivity::class.java)
        // Passes fixed RECEIPT_ID and SHARING_URL strings and an empty DESTINATIONS list.
        intent.putExtra("RECEIPT_ID", "145dfsf8sdf51")
        intent.putExtra("SHARING_URL", "www.google.com")
        intent.putStringArrayListExtra("DESTINATIONS", ArrayList<String>())
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openEmailPrompt() {
        // Follows the same extras pattern as the phone screens, with the activity name as the only
        // DESTINATIONS entry.
        val intent = Intent(activity, EmailPromptActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", arrayListOf("EmailPromptActivity"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName")
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openOptInPush() {
        val activity = this.activity

        val intent = Intent(activity, OptInActivity::class.java)
        // openOptInNewsletter builds the same request and differs only in this type string.
        intent.putExtra("OPT_IN_TYPE", "push")
        intent.putExtra("OPT_IN_CONTEXT", OptInContext.REOPTIN)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
    }

    override fun openPhonePrompt() {
        val intent = Intent(activity, PhonePromptActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", arrayListOf("PhonePromptActivity"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName")
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openInactiveOrderList() {
        val activity = this.activity
        val intent = Intent(activity, OrderListView::class.java)
        // Opens the same order list as openOrderList, with startOnInactive set to true and the
        // same request code 1000.
        intent.putExtra("startOnInactive", true)
        activity.startActivityForResult(intent, 1000)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openOptInNewsletter() {
        val activity = this.activity
        val intent = Intent(activity, OptInActivity::class.java)
        intent.putExtra("OPT_IN_TYPE", "newsletter")
        intent.putExtra("OPT_IN_CONTEXT", OptInContext.REOPTIN)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
    }

    override fun openEmailExplanation() {
        val intent = Intent(activity, EmailExplanationActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", arrayListOf("EMAIL_EXPLANATION"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName")
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    /**
     * Companion state lives once per process, so it is shared by every navigator and outlives any
     * single activity instance.
     */
    companion object {

        /**
         * Current fragment we are showing.
         */
        var currentDestination = ScreenName.BROWSE
    }
}

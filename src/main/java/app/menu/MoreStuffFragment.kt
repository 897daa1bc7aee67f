/*
 * Builds the "more" menu screen. It inflates the layout, binds each required child view into a
 * MoreStuffBinding, and then shows or hides menu items for business or customer mode. onCreateView
 * stores the user's business flag in isBusinessMode and creates the binding, and onViewCreated and
 * onResume both depend on that field and that binding. Clicks go to listener objects that receive
 * this fragment and an integer argument. When MainActivity hosts the fragment, it also subscribes
 * to that activity's event stream for as long as its view exists.
 */
package app.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.obnedor.callbacks.ResultHandler
import app.config.RemoteConfigHolder
import app.customview.LoadingPopupWindow
import app.database.RepositoryProvider
import databinding.MoreStuffBinding
import app.impact.SeeImpactListener
import app.listeners.ItemsClickListener
import app.onboarding.ScreenClickListener
import app.prefs.AppPreferences
import app.profile.SwitchModeListener
import app.util.ScreenName
import app.settings.SettingsProvider
import app.util.DeviceInfo

import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.customview.MenuItemView

class MoreStuffFragment : BaseFragment() {
    override val screenName get() = ScreenName.MORE

    /**
     * Set only inside onCreateView, after every view lookup succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MoreStuffBinding

    @JvmField var presenter: LoadingPopupWindow? = null

    /**
     * Copied from the repository user when the view is created; applyBusinessMode does not change
     * it.
     */
    var isBusinessMode = false

    /**
     * Each item is set to offer the opposite mode: with true, the title offers customer mode, and
     * both receipts and the help desk are GONE; with false, the title offers business mode and
     * both are VISIBLE.
     */
    fun applyBusinessMode(isBusinessModeOn: Boolean) {
        binding.miSwitchMode.setTitle(
            if (isBusinessModeOn) {
                R.string.more_stuff_menu_item_customer_mode
            } else {
                R.string.more_stuff_menu_item_business_mode
            }
        )
        binding.miReceipts.visibility = if (isBusinessModeOn) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.helpDesk.visibility = if (!isBusinessModeOn) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so call this
     * only while it is.
     */
    fun showToast(@StringRes text: Int) {
        Toast.makeText(
            context,
            requireContext().getString(text),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Read before any view work so that onViewCreated and onResume, which run later, see the
        // right mode.
        isBusinessMode = RepositoryProvider.instance.user().isBusiness
        val rootView = inflater.inflate(R.layout.fragment_more_stuff, container, false)
        // Look up every child view; the id of the first one missing ends up in missingId
        val missingId = run bind@{
            // Each elvis return@bind ends the labeled run block early, and the block's value is
            // the id that failed to resolve.
            val cvImpactMagicBags: ConstraintLayout = SettingsProvider.findChildViewById(rootView, R.id.cvImpactMagicBags)
                ?: return@bind R.id.cvImpactMagicBags
            val helpDesk: MenuItemView = SettingsProvider.findChildViewById(rootView, R.id.helpDesk)
                ?: return@bind R.id.helpDesk
            val impactSeparator: View = SettingsProvider.findChildViewById(rootView, R.id.impactSeparator)
                ?: return@bind R.id.impactSeparator
            val items: LinearLayout = SettingsProvider.findChildViewById(rootView, R.id.items)
                ?: return@bind R.id.items
            val ivImpactMagicBag: ImageView = SettingsProvider.findChildViewById(rootView, R.id.ivImpactMagicBag)
                ?: return@bind R.id.ivImpactMagicBag
            val miBlog: MenuItemView = SettingsProvider.findChildViewById(rootView, R.id.miBlog)
                ?: return@bind R.id.miBlog
            val miProfile: MenuItemView = SettingsProvider.findChildViewById(rootView, R.id.miProfile)
                ?: return@bind R.id.miProfile
            val miReceipts: MenuItemView = SettingsProvider.findChildViewById(rootView, R.id.miReceipts)
                ?: return@bind R.id.miReceipts
            val miSeeImpact: MenuItemView = SettingsProvider.findChildViewById(rootView, R.id.miSeeImpact)
                ?: return@bind R.id.miSeeImpact
            val miSwitchMode: MenuItemView = SettingsProvider.findChildViewById(rootView, R.id.miSwitchMode)
                ?: return@bind R.id.miSwitchMode
            val miTerms: MenuItemView = SettingsProvider.findChildViewById(rootView, R.id.miTerms)
                ?: return@bind R.id.miTerms
            val scrollContent: ScrollView = SettingsProvider.findChildViewById(rootView, R.id.scrollContent)
                ?: return@bind R.id.scrollContent
            val storeOwnerImage: ImageView = SettingsProvider.findChildViewById(rootView, R.id.storeOwnerImage)
                ?: return@bind R.id.storeOwnerImage
            val storeSignUp: LinearLayout = SettingsProvider.findChildViewById(rootView, R.id.storeSignUp)
                ?: return@bind R.id.storeSignUp
            val storeSignupButton: LinearLayout = SettingsProvider.findChildViewById(rootView, R.id.storeSignupButton)
                ?: return@bind R.id.storeSignupButton
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException
            // before the remaining lookups run.
            val root = rootView as ConstraintLayout
            val titleSeparator: View = SettingsProvider.findChildViewById(rootView, R.id.titleSeparator)
                ?: return@bind R.id.titleSeparator
            val tvMagicBagNumber: TextView = SettingsProvider.findChildViewById(rootView, R.id.tvMagicBagNumber)
                ?: return@bind R.id.tvMagicBagNumber
            val tvStoreSignUpButton: TextView = SettingsProvider.findChildViewById(rootView, R.id.tvStoreSignUpButton)
                ?: return@bind R.id.tvStoreSignUpButton
            val tvStoreSignUpDescription: TextView = SettingsProvider.findChildViewById(rootView, R.id.tvStoreSignUpDescription)
                ?: return@bind R.id.tvStoreSignUpDescription
            val tvTitle: TextView = SettingsProvider.findChildViewById(rootView, R.id.tvTitle)
                ?: return@bind R.id.tvTitle
            binding = MoreStuffBinding(
                root, cvImpactMagicBags, helpDesk, impactSeparator,
                items, ivImpactMagicBag, miBlog, miProfile, miReceipts,
                miSeeImpact, miSwitchMode, miTerms, scrollContent, storeOwnerImage,
                storeSignUp, storeSignupButton, root, titleSeparator,
                tvMagicBagNumber, tvStoreSignUpButton, tvStoreSignUpDescription, tvTitle
            )
            // This return leaves onCreateView itself and not just the run block, so the code after
            // the block runs only when a lookup failed.
            return root
        }
        // getResourceName gives the full "package:type/entry" name, so the exception message names
        // the missing view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every return to the screen, so these values are refreshed each time and not only
     * once per view.
     */
    override fun onResume() {
        super.onResume()

        if (isBusinessMode) {
            // INVISIBLE keeps the button's space in the layout, while GONE would let nearby views
            // move into it.
            binding.storeSignupButton.visibility = View.INVISIBLE
        } else {
            binding.storeSignupButton.visibility = View.VISIBLE
        }

        binding.miProfile.setExpiredPaymentBreadcrumb(
            RepositoryProvider.instance.currentSettings().hasExpiredPaymentMethods
        )
        val blogUrl = RepositoryProvider.instance.config().blogUrl
        // A blank blog URL hides the item. Otherwise the click listener is replaced so it uses the
        // latest configured URL.
        if (DeviceInfo.isBlank(blogUrl)) {
            binding.miBlog.visibility = View.GONE
        } else {
            binding.miBlog.setOnClickListener(ClickListener(this, blogUrl, 0))
        }

        // Logged on every resume, so returning to this screen counts as another view.
        Analytics.log(AnalyticsScreen.SCREEN_MENU)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Event subscription happens only when hosted by MainActivity, and lasts as long as this
        // fragment's view.
        if (context is MainActivity) {
            (context as MainActivity?)?.let { contextActivity ->
                addViewDisposable(
                    contextActivity.getEventStream().subscribe(
                        ResultHandler(this, contextActivity, 2)
                    )
                )
            }
        }

        // Set title for the screen
        binding.tvTitle.text = getString(
            if (RemoteConfigHolder.getSelectedTab().equals("Me_Menu", true)) {
                // The title uses the "me" label when the remote-config tab equals "Me_Menu",
                // ignoring case, and the "more" label otherwise.
                R.string.bottom_navigation_me
            } else {
                R.string.bottom_navigation_more
            }
        )

        // The stored "isBusinessMode" preference picks the displayed mode and defaults to the
        // user's business flag. For example, a business user with the preference set to false sees
        // a title offering business mode, with receipts and help desk visible.
        if (isBusinessMode) {
            applyBusinessMode(
                AppPreferences.settingsPrefs
                    .getBoolean(
                        "isBusinessMode",
                        RepositoryProvider.instance.user().isBusiness
                    )
            )
            binding.miSwitchMode.visibility = View.VISIBLE
            binding.storeSignUp.visibility = View.GONE
            binding.cvImpactMagicBags.visibility = View.GONE
        } else {
            binding.miSwitchMode.visibility = View.GONE
            binding.helpDesk.visibility = View.VISIBLE
            binding.cvImpactMagicBags.visibility = View.VISIBLE
        }

        // The impact prompt stays visible until the stored impact state records a click on it.
        binding.miSeeImpact.visibility =
            if (!AppPreferences.getImpact().hasClickedOnImpactPrompt)
                View.VISIBLE
            else
                View.GONE

        // The count shown comes from the stored impact preferences.
        binding.tvMagicBagNumber.text =
            AppPreferences.getImpact().magicBagCount.toString()

        // CTAs
        binding.miSeeImpact.setOnClickListener(SeeImpactListener(this, binding, 1))
        // The integer arguments go to the listener constructors unchanged.
        binding.miReceipts.setOnClickListener(ItemsClickListener(this, 1))
        binding.miProfile.setOnClickListener(SwitchModeListener(this, 3))
        // miPaymentMethods is not part of the binding, so it is looked up on the view directly
        // before opening PaymentDetailActivity.
        view.findViewById<View>(R.id.miPaymentMethods).setOnClickListener { startActivity(Intent(requireContext(), PaymentDetailActivity::class.java)) }
        // Bound here with the current config URL; onResume may replace this listener or hide the
        // item.
        binding.miBlog.setOnClickListener(ClickListener(this, RepositoryProvider.instance.config().blogUrl, 0))
        binding.miSwitchMode.setOnClickListener(ScreenActionClickListener(this, 3))
        binding.helpDesk.setOnClickListener(NavigationClickListener(this, 4))

        // Only in customer mode are the store sign-up card shown and made clickable.
        if (!isBusinessMode) {
            binding.storeSignUp.visibility = View.VISIBLE
            // Sign up button for Store Owner
            binding.storeSignUp.setOnClickListener(ScreenClickListener(this, 1))
        }
        // This check uses the repository user at this moment, not the isBusinessMode field saved
        // earlier.
        if (!RepositoryProvider.instance.user().isBusiness) {
            binding.tvStoreSignUpButton.setText(R.string.more_stuff_contact_us_button)
            binding.storeSignupButton.setOnClickListener(ScreenClickListener(this, 1))
        }
    }
}

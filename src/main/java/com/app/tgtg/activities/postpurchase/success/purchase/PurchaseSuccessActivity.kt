/*
 * Celebrates a completed purchase with a cropped branding image and a cached animation, plus a row
 * of share buttons for installed apps and a generic one. Share clicks call the view model's share,
 * which works with the ShareManager and CallbackManager handed over here. The view model's
 * LiveData then starts intents, toggles button clickability and dismisses the loading popup. On
 * first creation only, the purchased QUANTITY is added to the stored impact. Both bottom buttons
 * go through handleContinue, and onDestroy clears the managers from the view model.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import animation.CompositionFactory
import app.main.HiltBaseActivity
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.app.tgtg.R
import app.util.Helpers
import databinding.PurchaseSuccessBinding
import app.customview.LoadingPopupWindow
import app.prefs.AppPreferences
import share.ShareManager
import share.ShareType
import app.util.DeviceInfo
import app.analytics.ReceiptNavigation

class PurchaseSuccessActivity : HiltBaseActivity(), DialogInterface.OnCancelListener {
    companion object {
        /**
         * Used by both bottom buttons: it finishes with the slide animation when the destination
         * list is empty, and otherwise passes the saved RECEIPT_ID and the destinations to
         * ReceiptNavigation.
         */
        fun handleContinue(activity: PurchaseSuccessActivity) {
            val destinations = activity.viewModel.destinations

            if (destinations.isEmpty()) {
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            } else {
                ReceiptNavigation.open(
                        activity,
                        activity.viewModel.savedStateHandle.get<String>("RECEIPT_ID"),
                        destinations)
            }
        }
    }

    /**
     * The loading popup shown while a share is prepared. The local shareManager in onCreate is the
     * ShareManager; the loading observer reaches this popup through this.loadingPopup.
     */
    private val loadingPopup: LoadingPopupWindow by lazy {
        LoadingPopupWindow(this)
    }

    /**
     * Created in onCreate and shared with the view model; onActivityResult forwards every result
     * to it.
     */
    private lateinit var callbackManager: CallbackManager
    val viewModel: PurchaseSuccessViewModel by viewModels()
    lateinit var binding: PurchaseSuccessBinding
    /**
     * Holds every share button added in onCreate so their clickability can be restored together on
     * cancel or by shareLiveData.
     */
    private val shareButtons: ArrayList<Button> = ArrayList()

    override fun onCancel(dialog: DialogInterface?) {
        // A click disables its button, so cancelling a dialog re-enables all of them.
        shareButtons.forEach {
            it.isClickable = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The animation starts half a second after the window attaches; its composition is set
        // separately by the cache listener in onCreate.
        Handler(Looper.getMainLooper())
                .postDelayed({
                    binding.animationView.playAnimation()
                }, 500)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes any open loading popup as the screen leaves.
        loadingPopup.dismissLoading()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DeviceInfo.setWindowColor(window, this, R.color.background_beige)

        binding = PurchaseSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        callbackManager = CallbackManagerImpl()
        viewModel.callbackManager = callbackManager

        // Only the top 210dp of the branding image is shown
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.tgtg_success_view_branding3)
        // Crops from the top-left corner at full width and at a height of 210dp converted to
        // pixels, so the decoded bitmap must be at least that tall.
        val scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, DeviceInfo.dpToPx(210))
        binding.tophalfImage.setImageBitmap(scaled)

        // The composition is loaded from the asset under the same cache key and applied to the
        // view when the listener fires.
        CompositionFactory.cache(
                "purchase_success_animation.json",
                CompositionFactory.AssetCallable(applicationContext, "purchase_success_animation.json"))
                .addListener { result ->
                    binding.animationView.setComposition(result)
                }

        val shareManager = ShareManager(this)
        viewModel.shareManager = shareManager

        // Buttons are collected in display order: Facebook, Instagram, Snapchat, Twitter, then the
        // generic button, which is always added last.
        val buttons = mutableListOf<Button>()

        if (shareManager.isAppInstalled("com.facebook.katana")) {
            val facebookButton = shareManager.createShareButton(ShareType.FACEBOOK, R.drawable.share_button_facebook_purchase)
            buttons.add(facebookButton)
        }

        if (shareManager.isAppInstalled("com.instagram.android")) {
            val instagramButton = shareManager.createShareButton(ShareType.INSTAGRAM, R.drawable.share_button_instagram_purchase)
            buttons.add(instagramButton)
        }

        if (shareManager.isAppInstalled("com.snapchat.android")) {
            val snapchatButton = shareManager.createShareButton(ShareType.SNAPCHAT, R.drawable.share_button_snapchat_purchase)
            buttons.add(snapchatButton)
        }

        // Twitter is only added while there is still room next to the other share buttons
        if (shareManager.isAppInstalled("com.twitter.android")) {
            // With all three earlier apps installed the size is 3 and Twitter is skipped; with two
            // or fewer it is added, so at most three app buttons come before the generic one.
            if (buttons.size <= 2) {
                val twitterButton = shareManager.createShareButton(ShareType.TWITTER, R.drawable.share_button_twitter_purchase)
                buttons.add(twitterButton)
            }
        }

        val genericButton = shareManager.createShareButton(ShareType.GENERIC, R.drawable.share_button_generic_purchase)
        buttons.add(genericButton)

        buttons.forEach { button ->
            binding.sharingLayout.addView(button)
            shareButtons.add(button)
            button.setOnClickListener {
                // The button stays disabled until a cancel or shareLiveData re-enables it, which
                // blocks repeated shares; its tag is read as the ShareType to share.
                it.isClickable = false
                viewModel.share(it.tag as ShareType)
            }
        }

        finishSetup()

        val intentObserver = Observer<Intent> { intent -> startActivity(intent) }
        val shareObserver = Observer<Boolean> { isClickable -> shareButtons.forEach { it.isClickable = isClickable } }
        // Only false acts here: the popup is dismissed when sharing ends, and true changes
        // nothing.
        val loadingObserver = Observer<Boolean> { isLoading -> if (!isLoading) this.loadingPopup.dismissLoading() }

        viewModel.shareIntent.observe(this, intentObserver)
        viewModel.shareLiveData.observe(this, shareObserver)
        viewModel.sharingInProgress.observe(this, loadingObserver)

        Helpers.onClick(binding.btnNegative) {
            handleContinue(this)
        }

        Helpers.onClick(binding.btnPositive) {
            handleContinue(this)
        }

        // Add the purchased quantity to the stored impact, once: a recreated screen has counted it
        if (savedInstanceState == null) {
            val impact = AppPreferences.getImpact()
            // A missing QUANTITY adds 0; for example, a stored count of 5 and a QUANTITY of 2
            // saves 7.
            impact.magicBagCount = impact.magicBagCount + (viewModel.savedStateHandle.get<Int>("QUANTITY") ?: 0)
            AppPreferences.saveImpact(impact)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the references handed over in onCreate so the view model does not keep this
        // activity's managers after it is destroyed.
        viewModel.shareManager = null
        viewModel.callbackManager = null
    }

    override fun onResume() {
        super.onResume()

        // Also dismissed on resume, so a popup still open when another activity such as a share
        // intent took over is closed on return.
        loadingPopup.dismissLoading()
    }
}

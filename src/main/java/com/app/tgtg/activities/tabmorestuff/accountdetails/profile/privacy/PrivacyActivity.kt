/*
 * Shows the privacy menu screen and routes each entry to an action. onCreate inflates the layout,
 * looks up every required child view and fails fast on the first missing one, then wraps them in a
 * PrivacyViewBinding. It hides entries by account type and device support, and attaches one action
 * object per entry. openPrivacyAction opens PrivacyActionActivity with the chosen action as the
 * "ACTION" extra, launched through resultLauncher so the answer returns to the
 * PrivacyResultCallback built with this activity.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.checkout.callbacks.IndexedClickListener
import app.database.RepositoryProvider
import app.util.DeviceInfo
import bindings.PrivacyViewBinding
import bindings.ToolbarBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.customview.MenuItemView
import app.util.Helpers
import privacyscreen.BasePrivacyActivity
import privacyscreen.DeleteAccountAction
import privacyscreen.ExportDataAction
import privacyscreen.PrivacyLinkAction
import privacyscreen.PrivacyResultCallback
import privacyscreen.ThirdPartyAction
import privacyscreen.TrackingAction
import util.applyStatusBarColor
import views.ViewFinder

class PrivacyActivity : BasePrivacyActivity() {

    private lateinit var binding: PrivacyViewBinding
    /**
     * This is registered as a property initializer, so it happens while the activity is
     * constructed and before it starts, which the Activity Result API requires; registering later,
     * for instance from a click, throws.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PrivacyResultCallback(this))

    override fun onBackPressed() {
        super.onBackPressed()
        // This plays the reverse of the slide used in openPrivacyAction, so this screen leaves the
        // way the next one came in.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = layoutInflater.inflate(R.layout.privacy_view, null, false)

        // Fails on the first required child view that the layout does not contain
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The cast throws ClassCastException if the layout's root is not a LinearLayout; the same
        // view fills both of the first two binding arguments.
        val layout = root as LinearLayout
        val miDeleteAccount = ViewFinder.findChildViewById(root, R.id.miDeleteAccount) as MenuItemView?
            ?: missingView(R.id.miDeleteAccount)
        val miExportData = ViewFinder.findChildViewById(root, R.id.miExportData) as MenuItemView?
            ?: missingView(R.id.miExportData)
        val miPrivacyLink = ViewFinder.findChildViewById(root, R.id.miPrivacyLink) as MenuItemView?
            ?: missingView(R.id.miPrivacyLink)
        val miThirdParty = ViewFinder.findChildViewById(root, R.id.miThirdParty) as MenuItemView?
            ?: missingView(R.id.miThirdParty)
        val miTracking = ViewFinder.findChildViewById(root, R.id.miTracking) as MenuItemView?
            ?: missingView(R.id.miTracking)
        val toolbar = ViewFinder.findChildViewById(root, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        binding = PrivacyViewBinding(
            layout,
            layout,
            miDeleteAccount,
            miExportData,
            miPrivacyLink,
            miThirdParty,
            miTracking,
            ToolbarBinding.bind(toolbar)
        )
        setContentView(binding.root)
        window.applyStatusBarColor(this, android.R.color.white)

        binding.toolbar.title.setText(R.string.more_stuff_menu_item_privacy)

        // Business accounts never see the delete-account entry; all other users do.
        Helpers.setVisible(binding.miDeleteAccount, !RepositoryProvider.instance.user().isBusiness)
        // GONE removes the entry from the layout, not just from sight, on devices without
        // tracking.
        binding.miTracking.visibility = if (DeviceInfo.isTrackingAvailable(this)) View.VISIBLE else View.GONE

        Helpers.onClick(binding.miExportData, ExportDataAction(this))
        Helpers.onClick(binding.miDeleteAccount, DeleteAccountAction(this))
        Helpers.onClick(binding.miPrivacyLink, PrivacyLinkAction(this))
        Helpers.onClick(binding.miThirdParty, ThirdPartyAction(this))
        Helpers.onClick(binding.miTracking, TrackingAction(this))
        binding.toolbar.buttonBack.setOnClickListener(IndexedClickListener(this,
            4
        ))

        setFlagSecure()
    }

    companion object {
        @JvmStatic
        fun openPrivacyAction(activity: PrivacyActivity, action: String) {
            val intent = Intent(activity, PrivacyActionActivity::class.java)
            // PrivacyActionActivity checks this key and its view model reads it; any value except
            // "DELETE_ACCOUNT" leads to the data-request content.
            intent.putExtra("ACTION", action)
            activity.resultLauncher.launch(intent)
            // This runs right after launch, so the new screen slides in from the right.
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }
}

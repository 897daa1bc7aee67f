/*
 * Shows the stored marketing consent on the switch and wires the toolbar, the technically
 * necessary row and the switch to their handlers. openCategory starts the detail screen with the
 * category passed as the serializable CATEGORY extra.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.main.HiltBaseActivity
import app.menu.ClickListener
import app.prefs.AppPreferences
import bindings.TrackingConsentBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model.TrackingConsentCategory
import landing.ClickHandler

/**
 * The user's tracking consent: the technically necessary category opens its details; the
 * marketing switch is stored and sent as it is switched.
 */
class TrackingConsentActivity : HiltBaseActivity() {

    val viewModel: TrackingConsentViewModel by viewModels()
    /**
     * Set in onCreate before anything reads it; onConsentUpdated must not run earlier.
     */
    lateinit var binding: TrackingConsentBinding

    fun viewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TrackingConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            toolbar.title.setText(R.string.privacy_tracking)
            toolbar.buttonBack.setOnClickListener { closeConsentScreen() }
            tvTechnicallyNecessary.setOnClickListener(ClickHandler(this@TrackingConsentActivity, 10))
            consentSwitch.setOnClickListener(ClickListener(this@TrackingConsentActivity, this, 1))
        }
        // Fills the switch once at start. It reads AppPreferences rather than the view model, so
        // it shows the choice only as far as it has been stored.
        onConsentUpdated()
    }

    /** Shows the consent as it is stored. */
    fun onConsentUpdated() {
        binding.consentSwitch.isChecked = AppPreferences.getTrackingSettings().allowMarketingDataCollection
    }

    fun closeConsentScreen() = finish()

    fun openCategory(category: TrackingConsentCategory) {
        // The key must match the one TrackingConsentDetailActivity reads.
        startActivity(Intent(this, TrackingConsentDetailActivity::class.java).putExtra("CATEGORY", category))
    }
}

package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.prefs.AppPreferences
import app.repository.UserRepository
import com.app.tgtg.model.local.TrackingSettings
import kotlinx.coroutines.launch

/**
 * The user's tracking consent: chosen, applied to the app's tracker, stored on the device and
 * sent to the backend.
 */
class TrackingConsentViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val consentScreenUuid: String,
    val deviceId: String,
) : ViewModel() {

    private val stored = AppPreferences.getTrackingSettings()
    private var trackingEnabled = stored.allowMarketingDataCollection
    private var consentAnswered = stored.isTrackingSettingsSaved
    private var pendingChanges = false

    fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
    }

    fun setConsentAnswered(answered: Boolean) {
        consentAnswered = answered
    }

    /** Technically necessary data are always collected; the choice covers everything else. */
    fun applyConsent() {
        Analytics.setMarketingConsent(trackingEnabled)
    }

    /** Stores the choice on the device; it is pending until submitChanges sends it. */
    fun storeConsent() {
        val now = System.currentTimeMillis()
        AppPreferences.setTrackingSettings(
            TrackingSettings(consentAnswered, true, trackingEnabled, now, now)
        )
        pendingChanges = true
    }

    fun hasPendingChanges(): Boolean = pendingChanges

    /** The tracker takes the choice once the user has answered. */
    fun shouldApplyConsent(): Boolean = consentAnswered

    /** Everything allowed, as one answer: stored and sent like a switched category. */
    fun acceptAll() = setConsent(true)

    /** A switched category: the choice is answered, applied, stored and sent at once. */
    fun setConsent(enabled: Boolean) {
        setTrackingEnabled(enabled)
        setConsentAnswered(true)
        applyConsent()
        storeConsent()
        submitChanges()
    }

    /** Sends the stored choice to the backend: as this install's answer and, when signed in, to the user. */
    fun submitChanges() {
        pendingChanges = false
        val settings = AppPreferences.getTrackingSettings()
        viewModelScope.launch {
            userRepository.acceptTracking(
                deviceId,
                consentScreenUuid,
                settings.allowBasicDataCollection,
                settings.allowMarketingDataCollection,
            )
            userRepository.updateTrackingSettings(settings)
        }
    }
}

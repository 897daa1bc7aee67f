/*
 * Builds the two descriptions of the technically necessary category, usage and storage. Each pairs
 * one description string resource with a list of two bullet string resources, and each call makes
 * a new TrackingConsentDescription.
 */
package consent

import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model.TrackingConsentDescription

/**
 * The descriptions of the technically necessary tracking category.
 */
object ConsentDescriptions {
    @JvmStatic
    fun basicUsageDescription() = TrackingConsentDescription(
        R.string.privacy_tracking_consent_basic_usage_description,
        listOf(
            R.string.privacy_tracking_consent_basic_usage_bullet_1,
            R.string.privacy_tracking_consent_basic_usage_bullet_2
        )
    )

    /**
     * Built the same way as the usage description, with the bullets kept in the order listed.
     */
    @JvmStatic
    fun basicStorageDescription() = TrackingConsentDescription(
        R.string.privacy_tracking_consent_basic_storage_description,
        listOf(
            R.string.privacy_tracking_consent_basic_storage_bullet_1,
            R.string.privacy_tracking_consent_basic_storage_bullet_2
        )
    )
}

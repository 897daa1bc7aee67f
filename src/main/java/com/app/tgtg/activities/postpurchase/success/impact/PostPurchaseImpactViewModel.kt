/*
 * Exposes the navigation extras and the current user's impact, and both are read again on every
 * access. The destinations come from the saved state handle and the impact comes from user
 * preferences keyed by user id.
 */
package com.app.tgtg.activities.postpurchase.success.impact

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.user.response.Impact
import app.database.RepositoryProvider

class PostPurchaseImpactViewModel constructor(var savedStateHandle: SavedStateHandle,
                                              val tracker: Analytics) : ViewModel() {
    val destinations: ArrayList<String>
        get() = savedStateHandle.get<ArrayList<String>>("DESTINATIONS") ?: arrayListOf("Nothing")

    // Impact values are stored per user in the user settings
    val impact: Impact
        get() {
            val userId = RepositoryProvider.instance.user().userId
            val localPreferences = AppPreferences.userPrefs
            // Keys are prefixed with the user id, so user 42 reads 42_magicBagCount; missing keys
            // give 0 and false.
            val magicBagCount = localPreferences.getInt("${userId}_magicBagCount", 0)
            val hasClickedOnImpactPrompt = localPreferences.getBoolean("${userId}_hasClickedOnImpactPrompt", false)
            return Impact(magicBagCount, hasClickedOnImpactPrompt)
        }
}

// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.repository.UserRepository

class TrackingConsentViewModel(savedStateHandle: SavedStateHandle, userRepository: UserRepository, consentScreenUuid: String, deviceId: String) : ViewModel()

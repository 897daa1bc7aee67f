// Placeholder until the issue that owns it: the plainest form that AppComponent and
// landing/ClickHandler compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.repository.UserRepository
import app.database.RepositoryProvider
import app.database.SessionProvider

class PrivacyActionViewModel(savedStateHandle: SavedStateHandle, val userRepository: UserRepository, repositoryProvider: RepositoryProvider, sessionProvider: SessionProvider) : ViewModel() {
    fun isDeleteAccountAction(): Boolean = false
}

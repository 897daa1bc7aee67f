// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.repository.UserRepository
import app.database.RepositoryProvider
import app.database.SessionProvider

class PrivacyActionViewModel(savedStateHandle: SavedStateHandle, userRepository: UserRepository, repositoryProvider: RepositoryProvider, sessionProvider: SessionProvider) : ViewModel()

// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.repository.UserRepository
import app.analytics2.Analytics
import app.database.RepositoryProvider
import app.database.LocalStore

class EditDataViewModel(savedStateHandle: SavedStateHandle, userRepository: UserRepository, analytics: Analytics, repositoryProvider: RepositoryProvider, localStore: LocalStore) : ViewModel()

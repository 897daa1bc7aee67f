// Placeholder until the issue that owns it: the plainest form that AppComponent and app.main's callbacks compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.repository.UserRepository
import app.analytics2.Analytics
import app.database.RepositoryProvider
import app.database.LocalStore

class EditDataViewModel(savedStateHandle: SavedStateHandle, userRepository: UserRepository, analytics: Analytics, repositoryProvider: RepositoryProvider, localStore: LocalStore) : ViewModel() {
    @JvmField
    val profileRepository = ProfileRepository()

    class ProfileRepository {
        private val profile = Profile()

        fun getProfile() = profile
    }

    class Profile {
        var name: String? = null
    }
}

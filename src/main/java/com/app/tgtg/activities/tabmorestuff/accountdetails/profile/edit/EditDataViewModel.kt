package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.database.LocalStore
import app.database.RepositoryProvider
import app.repository.UserRepository
import kotlinx.coroutines.launch
import model.UserProfile

/** The edit screen's profile (handed over as "DATA") and its saving on the backend. */
class EditDataViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    analytics: Analytics,
    val repositoryProvider: RepositoryProvider,
    localStore: LocalStore,
) : ViewModel() {

    @JvmField
    val profileRepository = ProfileRepository(savedStateHandle.get<UserProfile>("DATA")!!)

    /** True once a save has reached the backend, false when it failed. */
    val saved = MutableLiveData<Boolean>()

    /** Sends the edited profile to the backend and keeps the user it answers with. */
    fun save() {
        val profile = profileRepository.getProfile()
        val user = repositoryProvider.user().copy(name = profile.name, phoneNumber = profile.phoneNumber, countryIso = profile.countryIso)
        viewModelScope.launch {
            val result = runCatching { userRepository.updateUserData(user) }
            result.onSuccess { repositoryProvider.saveUser(it) }
            saved.value = result.isSuccess
        }
    }

    /** Holds the profile as it is being edited. */
    class ProfileRepository(data: UserProfile) {
        private val profile = Profile(
            "${data.firstName.orEmpty()} ${data.lastName.orEmpty()}".trim(), data.phoneNumber, data.countryIso,
        )

        fun getProfile() = profile
    }

    class Profile(var name: String?, var phoneNumber: String?, var countryIso: String?)
}

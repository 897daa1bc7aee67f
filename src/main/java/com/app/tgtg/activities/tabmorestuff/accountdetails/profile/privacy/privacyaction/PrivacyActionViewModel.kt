package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.RepositoryProvider
import app.database.SessionProvider
import app.repository.UserRepository
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import kotlinx.coroutines.launch

class PrivacyActionViewModel(
    private val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    private val accountSession: RepositoryProvider,
    private val preferences: SessionProvider,
) : ViewModel() {

    private var actionName: String? = null

    /** Set once the backend has answered the confirmed action: true when it was done. */
    val result = MutableLiveData<Boolean>()

    /** Deletes the account on the backend; once deleted, the device forgets the session too. */
    fun deleteAccount() {
        viewModelScope.launch {
            val done = runCatching { userRepository.deleteUserAsync(DeleteUserRequest()) }.isSuccess
            if (done) accountSession.logout()
            result.value = done
        }
    }

    /** Asks the backend to send the user's data to the given e-mail address. */
    fun requestData(email: String) {
        viewModelScope.launch {
            result.value = runCatching { userRepository.exportUserData(ExportUserRequest(email)) }.isSuccess
        }
    }

    /**
     * True only for "DELETE_ACCOUNT". "SEND_DATA", any other string or a missing "ACTION" entry
     * all return false.
     */
    fun isDeleteAccount(): Boolean {
        return when (savedStateHandle.get<String>("ACTION")) {
            "DELETE_ACCOUNT" -> true
            "SEND_DATA" -> false
            else -> false
        }
    }
}

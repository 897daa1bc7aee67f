package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.database.RepositoryProvider
import app.database.SessionProvider
import app.repository.UserRepository

class PrivacyActionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val accountSession: RepositoryProvider,
    private val preferences: SessionProvider,
) : ViewModel() {

    private var actionName: String? = null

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

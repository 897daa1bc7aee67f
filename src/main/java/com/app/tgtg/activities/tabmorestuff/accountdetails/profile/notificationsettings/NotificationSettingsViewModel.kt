package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.database.RepositoryProvider
import app.repository.UserRepository
import kotlinx.coroutines.launch

/** Whether the user wants push notifications, as the backend keeps it. */
class NotificationSettingsViewModel(
    val repositoryProvider: RepositoryProvider,
    val userRepository: UserRepository,
    val analytics: Analytics,
) : ViewModel() {

    val pushEnabled = MutableLiveData(repositoryProvider.user().wantsPushNotifications == true)

    /** Saves the choice on the backend; the switch shows what is saved, the old value when that failed. */
    fun setPushEnabled(enabled: Boolean) {
        val user = repositoryProvider.user().copy(wantsPushNotifications = enabled)
        viewModelScope.launch {
            runCatching { userRepository.updateUserData(user) }.onSuccess {
                repositoryProvider.saveUser(it)
                analytics.setPushEnabled(enabled)
            }
            pushEnabled.value = repositoryProvider.user().wantsPushNotifications == true
        }
    }
}

package com.app.tgtg.activities.recommendation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import com.app.tgtg.model.remote.UserItemPreferences
import kotlinx.coroutines.launch

/** The recommendation preferences: those kept on the device, and saving new ones to the backend. */
class RecommendationViewModel(val userRepository: UserRepository) : ViewModel() {
    val preferences = MutableLiveData(userRepository.userStore.userItemPreferences())
    /** Whether the last save went through. */
    val saved = MutableLiveData<Boolean>()

    /** Saves [collectionTimes] as the preferences; with none chosen, recommendations are not kept to any. */
    fun save(collectionTimes: List<String>) {
        viewModelScope.launch {
            saved.value = runCatching {
                userRepository.updateUserItemPreferences(UserItemPreferences(collectionTimes.isNotEmpty(), collectionTimes))
            }.isSuccess
        }
    }
}

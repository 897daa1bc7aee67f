/*
 * Holds the repository supplied at construction and a lazily created LiveData that the profile
 * screen fills in onStart and observes.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.UserData
import app.database.RepositoryProvider

class ProfileViewModel(
    val repository: RepositoryProvider
) : ViewModel() {
    val userData: MutableLiveData<UserData> by lazy {
        MutableLiveData<UserData>()
    }
}

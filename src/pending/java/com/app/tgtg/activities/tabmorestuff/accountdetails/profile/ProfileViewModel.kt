// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import androidx.lifecycle.ViewModel
import app.database.RepositoryProvider

class ProfileViewModel(repositoryProvider: RepositoryProvider) : ViewModel()

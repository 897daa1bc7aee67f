// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import androidx.lifecycle.ViewModel
import app.database.RepositoryProvider
import app.repository.UserRepository
import app.analytics2.Analytics

class NotificationSettingsViewModel(repositoryProvider: RepositoryProvider, userRepository: UserRepository, analytics: Analytics) : ViewModel()

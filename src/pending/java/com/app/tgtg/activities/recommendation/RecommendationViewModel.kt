// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.recommendation

import androidx.lifecycle.ViewModel
import app.repository.UserRepository

class RecommendationViewModel(userRepository: UserRepository) : ViewModel()

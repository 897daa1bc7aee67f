// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.postpurchase.success.impact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.analytics2.Analytics

class PostPurchaseImpactViewModel(savedStateHandle: SavedStateHandle, analytics: Analytics) : ViewModel()

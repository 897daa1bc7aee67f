// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.postpurchase.success.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.analytics2.Analytics

class PurchaseSuccessViewModel(savedStateHandle: SavedStateHandle, analytics: Analytics) : ViewModel()

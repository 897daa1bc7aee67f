// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/ViewUpdateTask (its sold-out kind) compiles against.
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.view.View

class SoldOutStateModuleView(context: Context) : View(context)

package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.view.View

/**
 * The item screen's sold-out module.
 */
class SoldOutStateModuleView(context: Context) : View(context)

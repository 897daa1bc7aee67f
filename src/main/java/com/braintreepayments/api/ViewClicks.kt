package com.braintreepayments.api

import android.view.View

/** Runs the action when the view is clicked (b0_2.j as an extension). */
fun View.j(action: (View) -> Unit) = b0_2.j(this, action)

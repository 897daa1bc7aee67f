package app.util

import android.view.View

/** Runs the action when the view is clicked (Helpers.onClick as an extension). */
fun View.onClick(action: (View) -> Unit) = Helpers.onClick(this, action)

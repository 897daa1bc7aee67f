package app.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities.
 */
abstract class ActivityHost : AppCompatActivity()

package app.analytics

import android.content.Context

/**
 * Holds the context that ContextFactory is given.
 */
class ContextHolder(val context: Context)

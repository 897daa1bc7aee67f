/*
 * Wraps any given Context in a new ContextHolder and can be passed wherever a plain function is
 * expected.
 */
package app.analytics

import android.content.Context

object ContextFactory : Function1<Context, ContextHolder> {

    override fun invoke(context: Context): ContextHolder {
        return ContextHolder(context)
    }
}

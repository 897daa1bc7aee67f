// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.config

import android.content.Context

class AnalyticsStore(context: Context)

// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.database

import android.content.Context

class LocationManager(context: Context)

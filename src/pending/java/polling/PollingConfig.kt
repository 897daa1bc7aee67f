// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package polling

object PollingConfig

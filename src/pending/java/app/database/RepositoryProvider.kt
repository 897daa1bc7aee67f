// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.database

class RepositoryProvider {
    companion object {
        @JvmField
        val instance = RepositoryProvider()
    }
}

// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.database

import com.app.tgtg.model.remote.UserData

class RepositoryProvider {
    // Added for AppPreferences, which keys the user's preferences by user().userId.
    @JvmField
    var userData = UserData()

    fun user(): UserData = userData

    companion object {
        @JvmField
        val instance = RepositoryProvider()
    }
}

package di

import android.content.Context
import app.user.UserService

/**
 * Hands screens the app-wide services they are not injected with.
 */
class Injector private constructor() {

    private val userService by lazy { UserService() }

    fun userService(): UserService = userService

    companion object {
        private val instance = Injector()

        @JvmStatic
        fun get(context: Context): Injector = instance
    }
}

/*
 * Names the app a login targets; toString returns its lowercase name.
 */
package app.auth

enum class LoginTargetApp(
    private val appName: String
) {

    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    override fun toString(): String = appName
}

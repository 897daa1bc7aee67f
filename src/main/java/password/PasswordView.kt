package password

/**
 * A password field's owner: its "new password" link is handed to the listener (landing/ClickHandler
 * kind 4). Nothing in the app shows one: sign-in is by e-mail link.
 */
class PasswordView(val listener: Listener) {
    interface Listener {
        fun onNewPasswordClicked()
    }
}

// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package password

class PasswordView(val listener: Listener) {
    interface Listener {
        fun onNewPasswordClicked()
    }
}

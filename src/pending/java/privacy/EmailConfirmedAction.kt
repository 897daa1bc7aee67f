// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package privacy

class EmailConfirmedAction {
    companion object {
        @JvmField
        val instance = EmailConfirmedAction()
    }
}

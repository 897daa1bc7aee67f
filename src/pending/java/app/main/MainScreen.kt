// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/MultiActionClickListener (kind 1) compiles against.
package app.main

interface MainScreen {
    fun onActionClick()
}

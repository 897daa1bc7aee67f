// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/MultiActionClickListener (kind 3) compiles against.
package app.obnedor.callbacks

class ViewActionRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
    }
}

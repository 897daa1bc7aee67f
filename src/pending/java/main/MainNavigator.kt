// Placeholder until the issue that owns it: the plainest form that locationpicker/DelayedActionRunnable compiles against.
package main

class MainNavigator {
    @JvmField
    var controller: Controller? = null

    class Controller {
        fun refresh() {}
    }
}

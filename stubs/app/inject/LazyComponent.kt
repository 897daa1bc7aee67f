// Stand-in for Firebase components' Deferred (not served), under the name the code uses: its
// handler is told once the deferred component is available.
package app.inject

class LazyComponent {
    fun interface Callback {
        fun onAvailable(supplier: ComponentSupplier)
    }
}

// Stand-in for Firebase components' Provider (not served), under the name the code uses: supplies a
// component on demand.
package app.inject

fun interface ComponentSupplier {
    fun get(): Any?
}

// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/blik/BlikCallbackHub compiles against.
package app.provision

class Provision {
    fun interface Supplier {
        fun supply(): Any?
    }
}

package app.provision

/** Hands out a value on demand; BlikCallbackHub supplies a [app.holders.ValueHolder]'s. */
class Provision {
    fun interface Supplier {
        fun supply(): Any?
    }
}

// Placeholder until the issue that owns it: the plainest form that app/payment/CompositeCallback compiles against.
package app.host

class ActivityHost {
    class InsetValues(@JvmField val top: Int, @JvmField val bottom: Int)
}

// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/bcmc/BcmcCallbackHub compiles against.
package app.insets

class SystemInsets {
    class Margins(@JvmField val top: Int, @JvmField val bottom: Int, @JvmField val topMargin: Int, @JvmField val bottomMargin: Int)
}

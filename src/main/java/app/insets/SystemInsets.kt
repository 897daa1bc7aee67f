package app.insets

/**
 * The system bars' insets and the margins they give, which BcmcCallbackHub applies to the e-mail
 * screen (kind 1) and the bucket browser. Nothing hands them out, so no screen reaches it.
 */
class SystemInsets {
    class Margins(@JvmField val top: Int, @JvmField val bottom: Int, @JvmField val topMargin: Int, @JvmField val bottomMargin: Int)
}

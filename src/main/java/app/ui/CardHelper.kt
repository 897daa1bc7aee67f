/*
 * Reads and updates the radius, elevation and padding of a card's background drawable. It also
 * resolves a remote integer config value, checks a flag name against a model prediction, and
 * encrypts bytes with AES/CBC behind a random IV. Every card method goes through
 * getCardBackground, which casts the delegate and takes its background. setRadius stores the new
 * values on that background, then reads them back to work out padding.
 */
package app.ui

import cardview.CardView
import app.analytics.ConfigSupplier
import app.flags.FlagRegistry
import app.analytics.ValueResolver
import app.prefs.AppPreferences
import cardview.CardBackground
import cardview.CardDelegate
import cardview.CardOperations
import cardview.RoundRectHelper
import com.app.tgtg.R
import flags.RemoteFlag
import guard.CrashGuard
import model.ModelRunner
import util.RandomBytes
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CardHelper : ValueResolver, ConfigSupplier, CardOperations {
    fun getCardBackground(delegate: CardDelegate): CardBackground {
        // Throws ClassCastException unless the delegate is a CardView.a whose a is a
        // CardBackground, and every card method here depends on this cast.
        return (delegate as CardView.a).a as CardBackground

    }

    fun getRadius(delegate: CardDelegate): Float
    {
        return getCardBackground(delegate).radius
    }

    fun getElevation(delegate: CardDelegate): Float {
        return getCardBackground(delegate).elevation
    }

    override fun getConfigValue(): Any {
        // The registry is read but its value is not used
        val registry = FlagRegistry.source

        // Fetched fresh from the supplier on each call and converted with toInt, so callers
        // receive an Int typed as Any.
        return RemoteFlag.supplier.get().value().toInt()
    }


    fun setRadius(delegate: CardDelegate, radius: Float)
    {
        val background = getCardBackground(delegate)
        val viewDelegate = delegate as CardView.a
        val useCompatPadding = viewDelegate.`this$0`.getUseCompatPadding()
        val cornerOverlap = viewDelegate.a()
        // The background is only changed when the radius, compat padding or corner overlap
        // differs, so repeating the same values skips the bounds update and the redraw.
        if (radius != background.radius || background.useCompatPadding != useCompatPadding || background.cornerOverlap != cornerOverlap) {
            background.radius = radius
            background.useCompatPadding = useCompatPadding
            background.cornerOverlap = cornerOverlap
            // Bounds are recomputed before invalidateSelf so the redraw uses the new geometry.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Padding is recomputed on every call, even when the background was left unchanged above.
        if (!viewDelegate.`this$0`.getUseCompatPadding()) {
            viewDelegate.b(0, 0, 0, 0)
        } else {
            // Radius and elevation are read back from the background, so the padding uses any
            // value just stored above.
            val currentRadius = getCardBackground(delegate).radius
            val elevation = getCardBackground(delegate).elevation
            // Math.ceil rounds a fractional padding up, e.g. 4.2 becomes 5, so the integer padding
            // is never below the computed value.
            val horizontal = Math.ceil(RoundRectHelper.horizontalPadding(currentRadius, elevation, viewDelegate.a()).toDouble()).toInt()
            val vertical = Math.ceil(RoundRectHelper.verticalPadding(currentRadius, elevation, viewDelegate.a()).toDouble()).toInt()
            // The horizontal value is passed as the first and third arguments and the vertical
            // value as the second and fourth.
            viewDelegate.b(horizontal, vertical, horizontal, vertical)
        }
    }
    /**
     * Runs [flagName] through the model and tells whether the result is anything other than "none".
     */
    fun hasNonNoneValue(
        flagName: String,
    ): Boolean {
        // A disabled instance returns false without running the model.
        if (CrashGuard.isDisabled(this)) {
            return false
        }
        try {

            val disabled = CrashGuard.isDisabled(this)
            val flagResolution: String? =
                if (!disabled) {
                    try {
                        // Called with 1, a single zero-filled array of 30 floats and the flag
                        // name; a null result or a null first element falls back to
                        // RESOLUTION_NONE, which yields false.
                        ModelRunner.predict(1, arrayOf(FloatArray(30)), arrayOf(flagName))?.get(
                            0
                        )
                            ?: RESOLUTION_NONE
                    } catch (e: Throwable) {
                        // A model failure is reported and becomes null, which also yields false.
                        CrashGuard.report(e, this)
                        null
                    }
                } else null

            // The comparison is exact and case-sensitive: "none" gives false, null gives false,
            // and "NONE" or any other string gives true.
            return flagResolution != null && RESOLUTION_NONE != flagResolution

        } catch (e : Throwable){
            CrashGuard.report(e, this)
        }
        return false;
    }


    /**
     * Always returns null, whatever the arguments are.
     */
    override fun resolveValue(flagName: String, defaultValue: String): String? {
        return null
    }

    companion object {
        const val MODE_NONE = 0x00000000

        /**
         * Encrypts [data] with AES/CBC under [key]. The result is the random IV followed by the
         * cipher text; the cipher text part is empty when the input is unusable or encryption fails.
         */
        fun encryptAesCbc(data: ByteArray?, key: ByteArray): ByteArray {
            // A new 16-byte IV is made on each call, so the same data encrypts differently each
            // time, and it is prepended even when encryption fails.
            val iv = RandomBytes.generate(16)
                var cipherText: ByteArray? = ByteArray(0)
                // AES accepts only 16, 24 or 32 byte keys, so a 20-byte key passes this check but
                // fails in init with InvalidKeyException.
                if (data != null && data.isNotEmpty() && key.size >= 16 && iv.size >= 16) {
                    val skeySpec = SecretKeySpec(key, "AES")
                    try {
                        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                        val ivSpec = IvParameterSpec(iv)
                        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
                        // PKCS5 padding rounds the cipher text up to a multiple of 16, e.g. 20
                        // bytes of data give 32, so the result is 48 bytes.
                        cipherText = cipher.doFinal(data)
                    } catch (e: NoSuchAlgorithmException) {
                        // Each caught exception is logged and leaves the cipher text empty, so a
                        // result of exactly 16 bytes signals failure.
                        AppPreferences.logError("a", "NoSuchAlgorithmException: " + e.message)
                        cipherText = ByteArray(0)
                    } catch (e: NoSuchPaddingException) {
                        AppPreferences.logError("a", "NoSuchPaddingException: " + e.message)
                        cipherText = ByteArray(0)
                    } catch (e: InvalidKeyException) {
                        AppPreferences.logError("a", "InvalidKeyException: " + e.message)
                        cipherText = ByteArray(0)
                    } catch (e: InvalidAlgorithmParameterException) {
                        AppPreferences.logError(
                            "a",
                            "InvalidAlgorithmParameterException: " + e.message
                        )
                        cipherText = ByteArray(0)
                    } catch (e: IllegalBlockSizeException) {
                        AppPreferences.logError("a", "IllegalBlockSizeException: " + e.message)
                        cipherText = ByteArray(0)
                    } catch (e: BadPaddingException) {
                        AppPreferences.logError("a", "BadPaddingException: " + e.message)
                        cipherText = ByteArray(0)
                    }
                } else {
                    AppPreferences.logError("a", "cbc encrypt param is not right")
                }
                // The IV comes first, so a decryptor has to split off the first 16 bytes.
                return iv + cipherText!!
        }
        private const val RESOLUTION_NONE = "none"

        /**
         * CardHelper has no instance fields, so these three instances hold no state of their own.
         */
        val DEFAULT_INSTANCE = CardHelper()
        val INSTANCE = CardHelper()
        val CACHED_INSTANCE = CardHelper()
        var sInitialized = false
        var sFlag = false

        val CARD_ATTRS = intArrayOf(
            android.R.attr.name,
            R.attr.action,
            R.attr.data,
            R.attr.dataPattern,
            R.attr.targetPackage
        )

        val NAV_GRAPH_ATTRS = intArrayOf(R.attr.navGraph)

        val GRAPH_ATTRS = intArrayOf(R.attr.graph)
    }
}

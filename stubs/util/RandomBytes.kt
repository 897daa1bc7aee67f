// Stand-in for the random-bytes helper of the secure storage library whose AES code is merged into
// app.ui.CardHelper (not served): bytes from the platform's SecureRandom.
package util

import java.security.SecureRandom

object RandomBytes {
    @JvmStatic
    fun generate(size: Int): ByteArray = ByteArray(size).also { SecureRandom().nextBytes(it) }
}
